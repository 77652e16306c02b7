/*
 * Builds the applet's AWT layout: a results panel on top, a parameter panel below, the drawing
 * canvas in the centre, and on the right two buttons above a three-way radio group. Simular reads
 * the velocity, has the canvas recompute and restart its scenario, shows the results and starts
 * one background thread that calls canvas.mover() each step while bMover is true. Reiniciar and a
 * radio change reset the canvas and stop stepping by clearing bMover. Both handlers and each step
 * in run() lock the applet, so a step never runs in the middle of a reset. The radio group sets
 * canvas.Opcion to 0, 1 or 2, which chooses the scenario the canvas computes and draws.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

//**********************************************************************************************
//*CLASE PRINCIPAL
//**********************************************************************************************
public class BaseApplet extends Applet implements Runnable {

	EntGraf canvas;
    Resultados Res;
    ParamVar variables;

    /**
     * Read by the worker thread and written from the applet's lifecycle thread; volatile makes the
     * null written by destroy() visible to the loop.
     */
    volatile Thread hilo = null;

    //Paneles
    Panel Panel1 = new Panel();
    Panel Panel2 = new Panel();
    Panel Panel3 = new Panel();
    Panel PanelButton = new Panel();
    Panel PanelReserva = new Panel();
    Label problema = new Label();

    /**
     * Guarded by the applet's monitor: set by Simular, cleared by Reiniciar, and replaced by
     * mover()'s result inside run().
     */
    boolean bMover = false;

    /**
     * Taken from the WIDTH and HEIGHT applet parameters in jbInit.
     */
    int ancho;
	int alto;

    //Botones
    Button btnEmpieza = new Button();
    Button btnBorrar = new Button();
    Label TitGrupo = new Label();
    Checkbox chkTierra = new Checkbox();
    Checkbox chkNave = new Checkbox();
    Checkbox chkSenyal = new Checkbox();
    CheckboxGroup chkGrupo = new CheckboxGroup();

    //Layouts
    BorderLayout borderLayoutBase = new BorderLayout();
    BorderLayout borderLayoutP3 = new BorderLayout();
    GridLayout gridLayoutControl = new GridLayout();
    GridLayout gridLayoutCheck = new GridLayout();

    //Colores
    Color ColorFondo = new Color(148, 150, 174);
    Font Base = new Font("Times", Font.PLAIN,11);

    //Construye el Applet
    public void init() {
        // Any failure while building the interface, including a missing or non-numeric
        // WIDTH/HEIGHT parameter, is only printed, so the applet can be left partly built.
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void jbInit() throws Exception {

    	ancho = Integer.parseInt(this.getParameter("WIDTH"));
    	alto = Integer.parseInt(this.getParameter("HEIGHT"));
    	setSize(new Dimension(ancho,alto));
        setLayout(borderLayoutBase);
        setFont(Base);

        canvas = new EntGraf();
        Res = new Resultados();

        // Panel1 is handed to ParamVar before being placed in the south region, so whatever
        // ParamVar adds to it shows under the canvas.
        variables=new ParamVar(Panel1);

        Panel3.setLayout(borderLayoutP3);
        Panel3.setBackground(ColorFondo);
        PanelReserva.setForeground(Color.white);
        PanelButton.setLayout(gridLayoutControl);
        PanelReserva.setBackground(Color.gray);
        PanelReserva.setLayout(gridLayoutCheck);
        gridLayoutControl.setRows(3);
        gridLayoutControl.setColumns(1);
        gridLayoutControl.setVgap(10);
        gridLayoutControl.setHgap(10);
        gridLayoutCheck.setRows(5);
        gridLayoutCheck.setColumns(1);
        gridLayoutCheck.setVgap(10);
        gridLayoutCheck.setHgap(10);

        btnEmpieza.setLabel("Simular");
        btnEmpieza.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		btnEmpieza_actionPerformed(e);
        	}
        });
        btnBorrar.setLabel("Reiniciar");
        btnBorrar.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		btnBorrar_actionPerformed(e);
        	}
        });

        add(Res,BorderLayout.NORTH);
        add(Panel1,BorderLayout.SOUTH);
        add(canvas, BorderLayout.CENTER);
        add(Panel3, BorderLayout.EAST);
        Panel3.add(PanelButton,BorderLayout.NORTH);

        //INTRODUCE GRUPO DE BOTONES
        Panel3.add(PanelReserva,BorderLayout.SOUTH);
        PanelButton.add(btnEmpieza,null);
        PanelButton.add(btnBorrar,null);

        TitGrupo.setText("Opci\ufffdn");
        ItemRadio item = new ItemRadio(this);

        chkTierra.addItemListener(item);
        chkNave.addItemListener(item);
        chkSenyal.addItemListener(item);

        chkTierra.setLabel("Tierra");
      	chkNave.setLabel("Nave");
       	chkSenyal.setLabel("Se\ufffdal");
       	chkTierra.setCheckboxGroup(chkGrupo);
       	chkNave.setCheckboxGroup(chkGrupo);
       	chkSenyal.setCheckboxGroup(chkGrupo);
       	// Tierra starts selected, matching canvas.Opcion's default of 0.
       	chkGrupo.setSelectedCheckbox(chkTierra);

     	PanelReserva.add(TitGrupo,null);
       	PanelReserva.add(chkTierra,null);
       	PanelReserva.add(chkNave,null);
       	PanelReserva.add(chkSenyal,null);

        // canvas.Opcion is still 0 here, so the first scene drawn is the Earth–Moon flight; if the
        // canvas has no size yet, inicio falls back to 365x315.
        canvas.Calcular();
       	canvas.inicio();

    }

    /**
     * One thread for the applet's lifetime; it ends at destroy(), and it only advances the canvas
     * while bMover is true, so stopping means clearing bMover rather than stopping the thread.
     */
    public void run(){
	// The loop ends once destroy() sets hilo to null, because hilo then no longer refers to this
	// thread.
	while(hilo==Thread.currentThread()){
	    // canvas.delay is 0 until the first mover() call sets it to 10.
	    try {Thread.sleep(canvas.delay);} //para cada movimiento
	    catch (InterruptedException e){}
	    synchronized (this) { // un paso a la vez con Simular y Reiniciar
	    if (bMover) {
			// mover() returns false when the scenario reaches its end, so stepping pauses until
			// the next Simular sets bMover again.
			bMover = canvas.mover();
			canvas.Simulando=bMover;
	    }
	    }
    	}
    }

    //Termina el hilo al cerrar el applet
    public void destroy() {
    	hilo=null;
    }

	//Comienzo con simulación
 	synchronized void btnEmpieza_actionPerformed(ActionEvent e) {
    	try {
    		// Order matters: inicio resets positions and the step counter, then Calcular derives
    		// tiempo, Longitud, Distancia or incremento from the new Vel before they are shown.
    		variables.InformaTitulo(variables.Titulo);
    		canvas.Vel=variables.ValorVel();
    		canvas.inicio();
    		canvas.Simulando=true;
    		canvas.Calcular();
        	// Options 0 and 1 report the travel time; option 2 reports incremento instead.
        	if (canvas.Opcion<2) Res.DarValores(canvas.tiempo);
       	 	else Res.DarValores(canvas.incremento);
    		Res.MostrarValores(canvas.Opcion);
			// Only the first press starts a thread; later presses reuse it, since it keeps looping
			// until destroy().
			if (hilo==null) {
		    	hilo=new Thread(this);
		    	hilo.start();
			}
    	}
		catch (ExcepcionIntervalo ex){variables.InformaError(ex.getMessage());}
      	catch (NumberFormatException en) {variables.InformaError("Par\ufffdmetro no num\ufffdrico");}
      	// Placed after the try, so it runs on success and after either caught error alike.
      	bMover=true;
	}

    void btnBorrar_actionPerformed(ActionEvent e) {
    	Reiniciar();
	}

    //Vuelve a los valores iniciales
    public synchronized void Reiniciar() {
    	try{
			// Cleared first, so when the worker thread next gets the lock it skips the step
			// instead of moving the freshly reset scene.
			bMover=false;
			canvas.Simulando=false;
    		canvas.Vel=variables.ValorVel();
    		variables.InformaTitulo(variables.Titulo);
	    	canvas.inicio();
	    	// Zeroed after inicio, so options 0 and 1 show a time of 0 until the next Simular.
	    	canvas.tiempo=0;
        	if (canvas.Opcion<2) Res.DarValores(canvas.tiempo);
       	 	else Res.DarValores(canvas.incremento);
        	Res.MostrarValores(canvas.Opcion);
    	}
		catch (ExcepcionIntervalo ex){variables.InformaError(ex.getMessage());}
      	catch (NumberFormatException en) {variables.InformaError("Par\ufffdmetro no num\ufffdrico");}
    }

   //Detecta que tipo de problema se está seleccionando
   public void chk_Seleccionado() {
        // The group keeps one box selected; if none reports true, Opcion keeps its previous value.
        if (chkTierra.getState()) canvas.Opcion = 0;
        else if (chkNave.getState()) canvas.Opcion = 1;
        else if (chkSenyal.getState()) canvas.Opcion = 2;
       	variables.Habilitar(canvas.Opcion);
       	Res.MostrarValores(canvas.Opcion);
    }

   //Rutinas para el evento del grupo de botones
    public void radio_itemStateChanged(ItemEvent ev) {
        chk_Seleccionado();
        // Runs after Opcion is updated, so inicio places the bodies for the newly chosen scenario.
        Reiniciar();
    }

	/**
	 * Forwards each radio item event to the applet that created it.
	 */
	class ItemRadio implements ItemListener {

    	private BaseApplet applet;

    	public ItemRadio(BaseApplet applet) {this.applet = applet;}

    	public void itemStateChanged(ItemEvent ev) {applet.radio_itemStateChanged(ev);}
	}

}
