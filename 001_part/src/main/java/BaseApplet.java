import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Applet that wires the wave canvas, the results strip and the parameter panel, and runs a single
 * background thread that advances the animation and re-reads the harmonic amplitudes whenever a
 * parameter changes.
 */
public class BaseApplet extends Applet implements Runnable {
    // Gráfica
    EntGraf canvas;

    // Texto y resultados numéricos
    Resultados Res;

    // Panel de control
    ParamVar variables;
    /**
     * Created at most once by simular(); it loops until destroy() clears it, so later starts
     * only set bMover again.
     */
    volatile Thread hilo = null;

    Panel Panel1 = new Panel();   // Para contener variables y botones
    Panel Panel2 = new Panel();   // panel 2 y 3 para contener botones
    Panel Panel3 = new Panel();
    Panel PanelButton = new Panel();
    Panel PanelReserva = new Panel();   // Reserva panel control
    Label problema = new Label();   // Problema
    boolean bMover = false;   // true mientras la animación está en marcha
    int ancho;   // variables para adaptar el tamaño de la pantalla
    int alto;
    Button btnEmpieza = new Button();
    Button btnDetener = new Button();
    Label TitGrupo = new Label();
    BorderLayout borderLayoutBase = new BorderLayout();
    BorderLayout borderLayoutP3 = new BorderLayout();
    GridLayout gridLayoutControl = new GridLayout();
    GridLayout gridLayoutCheck = new GridLayout();
    Color ColorFondo = new Color(148, 150, 174);
    Font Base = new Font("Times", Font.PLAIN, 11);

    /** {@link java.applet.Applet#init()}. */
    @Override
    public void init() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialize component.
     * @throws Exception when an error occurs.
     */
    public void jbInit() throws Exception {
        // El tamaño del applet se toma de los atributos WIDTH y HEIGHT del HTML
        ancho = Integer.parseInt(getParameter("WIDTH"));
        // If the HTML lacks WIDTH or HEIGHT, parseInt throws here and init() only prints the
        // trace, leaving the applet without components.
        alto = Integer.parseInt(getParameter("HEIGHT"));
        setSize(new Dimension(ancho, alto));
        setLayout(borderLayoutBase);
        setFont(Base);
        canvas = new EntGraf();
        Res = new Resultados();
        variables = new ParamVar(Panel1);   // Otra clase de esta aplicación
        Panel3.setLayout(borderLayoutP3);
        Panel3.setBackground(ColorFondo);
        PanelReserva.setForeground(Color.white);
        PanelButton.setLayout(gridLayoutControl);
        PanelReserva.setBackground(Color.gray);
        PanelReserva.setLayout(gridLayoutCheck);
        gridLayoutControl.setRows(4);
        gridLayoutControl.setColumns(1);
        gridLayoutControl.setVgap(10);
        gridLayoutControl.setHgap(10);
        btnEmpieza.setLabel("Simular");
        btnEmpieza.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnEmpieza_actionPerformed(e);
            }
        });
        btnDetener.setLabel("Detener");
        btnDetener.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnDetener_actionPerformed(e);
            }
        });

        // Keeps the parameter panel at least 300 pixels tall across the full applet width.
        Panel1.setMinimumSize(new Dimension(ancho,300));

        add(Res, BorderLayout.NORTH);
        add(Panel1, BorderLayout.SOUTH);
        add(canvas, BorderLayout.CENTER);
        add(Panel3, BorderLayout.EAST);
        Panel3.add(PanelButton, BorderLayout.NORTH);
        Panel3.add(PanelReserva, BorderLayout.SOUTH);
        PanelButton.add(btnEmpieza, null);
        PanelButton.add(btnDetener, null);
        TitGrupo.setText("Ondas:");

        // Definición estado inicial
        canvas.Simulando = false;
        // simular() is called before the Simular button is pressed, with Simulando and SonidoOn
        // still false, so the curve is drawn and the thread started but reproducirSonido(1) plays
        // nothing.
        simular();	// primera vez coinciden simular y reiniciar
    }

    public void run() {
        // Sleeps canvas.delay milliseconds per frame; delay is 0 until mover() first sets it to
        // 100.
        while (hilo == Thread.currentThread()) {
            try {
                Thread.sleep(canvas.delay);
            } catch (InterruptedException e) {
            }
            if (bMover) {
                // mover() always returns true here, so once bMover is set it stays on until
                // something else clears it.
                bMover = canvas.mover();
                // The true and false arguments read and then clear a change flag in ParamVar; the
                // samples are rebuilt and the canvas repainted only when a value really changed.
                if (variables.ValorModificado(true)) { // hubo cambios
                    valoreArmonicos();
                    // Mode 2 only recomputes the tone samples and does nothing while SonidoOn is
                    // false.
                    canvas.reproducirSonido(2);
                    variables.ValorModificado(false);
                    canvas.repaint();
                }
            }
        }
    }

    /** {@link java.applet.Applet#destroy()}: ends the thread and the tone. */
    @Override
    public void destroy() {
        hilo = null;
        canvas.reproducirSonido(0);
    }

    void btnEmpieza_actionPerformed(ActionEvent e) {
        // Ignores repeated presses while a simulation is already running.
        if (!(canvas.Simulando)) {
            canvas.Simulando = true;
            canvas.SonidoOn = true;
            simular();
        }
    }

    void btnDetener_actionPerformed(ActionEvent e) {
        // SonidoOn is cleared before Reiniciar so no later sound call restarts the tone.
        canvas.SonidoOn = false;
        Reiniciar();
    }

    /**
     * Hacer intervenir todo lo hecho partiendo de cero.
     */
    public void Reiniciar() {
        try {
            canvas.Simulando = false;
            // Stops the current tone before rebuilding, because inicio() replaces the Tono object
            // and the old one could no longer be stopped.
            canvas.reproducirSonido(0);
            // Definición valores que hay que adaptar
            canvas.Frec = variables.ValorFrec();
            variables.InformaTitulo(variables.Titulo);
            canvas.inicio();
            valoreArmonicos();
        } catch (ExcepcionIntervalo ex) {
            variables.InformaError(ex.getMessage());
        } catch (NumberFormatException en) {
            variables.InformaError("Parámetro no numérico");
        }
    }

    public void simular() {
        try {
            variables.InformaTitulo(variables.Titulo);
            // Frec must be read before inicio(), which builds the new Tono from it.
            canvas.Frec = variables.ValorFrec();
            canvas.Calcular();
            canvas.inicio();
            canvas.reproducirSonido(0);
            valoreArmonicos();
            bMover = true;
            if (hilo == null) {
                hilo = new Thread(this);
                hilo.start();
            }
        } catch (ExcepcionIntervalo ex) {
            variables.InformaError(ex.getMessage());
        } catch (NumberFormatException en) {
            variables.InformaError("Parámetro no numérico");
        }
        // Runs even after a range or number error, with the amplitudes still left from the last
        // successful read.
        canvas.reproducirSonido(1);
    }

    public void valoreArmonicos() {
        // Index 0 is skipped; only harmonics 1 to 9 are copied into the ten-slot array.
        for (int i = 1; i < 10; i++) {
            canvas.ValAmp[i] = variables.ValorArmonico(i);
        }
    }
}
