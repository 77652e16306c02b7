/*
 * Builds an AWT input panel inside a caller-supplied Panel where the user sets a fundamental
 * frequency and a volume from 0 to 10 for each of nine harmonics, 1f through 9f. Each vertical
 * scrollbar has its own listener. The listener turns the bar position into a volume, stores it in
 * ValArmonico at the harmonic's index, shows it in the matching text field and raises
 * valoresModificados. Callers read the frequency through ValorFrec, which rejects values outside
 * 200–2000 Hz, and read volumes with ValorArmonico. They can poll and clear the change flag
 * through ValorModificado, while the bottom title label also serves as a status line switched by
 * InformaError and InformaTitulo.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

// ------ Clase principal GUI para entrada de parametros ---------//
public class ParamVar
  {
  /**
   * Host panel passed to the constructor; every sub-panel ends up on it, and InformaError
   * revalidates it.
   */
  Panel p;

  Panel p1=new Panel(); // panel para scrolls
  Panel pinferior=new Panel(); // panel inferio para titulo y frecuencia
  Panel pmedio=new Panel(); //panel para controles de volumen
   Panel p2=new Panel();  //panel para valore de la amplitud
   Panel p3=new Panel(); //panel para la frecuencia
   Panel p4=new Panel(); //panel para el pie con titulo y copyright
    Panel pLabels = new Panel(); //panel para etiuetas de volumen

  String Titulo="SONIDO: EL TIMBRE";
  String CopyRight=" ";
  Label lRotulo=new Label();
  Label lCopy=new Label();
  Font Base=new Font("Times",
		     Font.PLAIN, 11);
  Label lFrec=new Label(); //etiqueta para frecuencia
   TextField tFrec=new TextField(); //campo de texto para frecuencia

   TextField tArmonico1=new TextField(); // campos de texto para armonicos
  TextField tArmonico2=new TextField();
  TextField tArmonico3=new TextField();
  TextField tArmonico4=new TextField();
  TextField tArmonico5=new TextField();
  TextField tArmonico6=new TextField();
  TextField tArmonico7=new TextField();
  TextField tArmonico8=new TextField();
  TextField tArmonico9=new TextField();

  Label lArmonico1 = new Label(); // etiquetas para indicar armonico
   Label lArmonico2 = new Label();
  Label lArmonico3 = new Label();
  Label lArmonico4 = new Label();
  Label lArmonico5 = new Label();
  Label lArmonico6 = new Label();
  Label lArmonico7 = new Label();
  Label lArmonico8 = new Label();
  Label lArmonico9 = new Label();


  /**
   * Arguments are orientation, initial value 10, visible amount 1, minimum 0 and maximum 11, so
   * the reachable values are 0 to 10 (maximum minus visible amount). The value 10 sits at the
   * bottom of a vertical bar, which the handlers turn into volume 0, matching the initial "0" in
   * the text fields.
   */
  Scrollbar sArmonico1=new Scrollbar(Scrollbar.VERTICAL, 
				     10,1,0,11); // Scroll para variar volumen
  Scrollbar sArmonico2=new Scrollbar(Scrollbar.VERTICAL,
                                     10,1,0,11);
  Scrollbar sArmonico3=new Scrollbar(Scrollbar.VERTICAL,
				     10,1,0,11);
  Scrollbar sArmonico4=new Scrollbar(Scrollbar.VERTICAL,
				     10,1,0,11);
  Scrollbar sArmonico5=new Scrollbar(Scrollbar.VERTICAL,
				     10,1,0,11);
  Scrollbar sArmonico6=new Scrollbar(Scrollbar.VERTICAL,
				     10,1,0,11);
  Scrollbar sArmonico7=new Scrollbar(Scrollbar.VERTICAL,
				     10,1,0,11);
  Scrollbar sArmonico8=new Scrollbar(Scrollbar.VERTICAL,
				     10,1,0,11);
  Scrollbar sArmonico9=new Scrollbar(Scrollbar.VERTICAL,
				     10,1,0,11);



  BorderLayout borderLayoutParam=new BorderLayout(); //layouts para los paneles
   BorderLayout borderLayoutInferior=new BorderLayout(); //layouts para los paneles
  BorderLayout borderLayoutMedio=new BorderLayout();
  FlowLayout flowLayoutParam=new FlowLayout();
  FlowLayout flowLayoutParam2=new FlowLayout();
  FlowLayout flowLayoutParam3=new FlowLayout();
  FlowLayout flowLayoutParam4=new FlowLayout();
  FlowLayout flowLayoutLabels=new FlowLayout();

  /**
   * Indexed by harmonic number: slots 1 to 9 hold the volumes, and slot 0 is never written, so it
   * stays 0.
   */
  int[] ValArmonico; // aqui se almacenan los valores de volumen de los armonicos

  /**
   * Set by every scrollbar handler; cleared only through ValorModificado(false).
   */
  boolean valoresModificados=false;

 /**
  * Configures every component and attaches it to p before registering the scrollbar listeners. p
  * gets a BorderLayout with the scrollbars in the center, the labels and value fields above them,
  * and the frequency field and title below.
  */
 public ParamVar(Panel p)
   {
   this.p=p;

   p.setBackground(Color.lightGray);
   p.setForeground(Color.black);
   p.setLayout(borderLayoutParam);
   p.setMinimumSize(new Dimension(500,300));
   p.setFont(Base);

   pmedio.setLayout(borderLayoutMedio);

   pinferior.setLayout(borderLayoutInferior);
   pinferior.setBackground(new Color(148,150,174));

   p1.setLayout(flowLayoutParam);
   flowLayoutParam.setHgap(29);
   flowLayoutParam.setAlignment(FlowLayout.CENTER);

   p2.setLayout(flowLayoutParam2);
   flowLayoutParam2.setHgap(20);
   flowLayoutParam2.setAlignment(FlowLayout.CENTER);

   p3.setLayout(flowLayoutParam3);
   flowLayoutParam3.setAlignment(FlowLayout.CENTER);

   p4.setLayout(flowLayoutParam4);

   pLabels.setLayout(flowLayoutLabels);
   flowLayoutLabels.setHgap(25);
   flowLayoutLabels.setAlignment(FlowLayout.CENTER);



  lFrec.setText("Frecuencia fundamental (Hz):");
   tFrec.setColumns(4);
   // The default fundamental of 1000 Hz lies inside the 200–2000 Hz range that ValorFrec enforces.
   tFrec.setText("1000");
   p3.add(lFrec,null);
  p3.add(tFrec,null);

   lArmonico1.setText("1f");
  pLabels.add(lArmonico1,null);
   lArmonico2.setText("2f");
  pLabels.add(lArmonico2, null);
   lArmonico3.setText("3f");
  pLabels.add(lArmonico3, null);
   lArmonico4.setText("4f");
  pLabels.add(lArmonico4, null);
   lArmonico5.setText("5f");
  pLabels.add(lArmonico5, null);
   lArmonico6.setText("6f");
  pLabels.add(lArmonico6, null);
   lArmonico7.setText("7f");
  pLabels.add(lArmonico7, null);
   lArmonico8.setText("8f");
  pLabels.add(lArmonico8, null);
   lArmonico9.setText("9f");
  pLabels.add(lArmonico9, null);



   // The preferred 15 by 100 pixel size gives each bar a tall, narrow shape inside the FlowLayout
   // of p1.
   sArmonico1.setPreferredSize(new Dimension(15,100));
   p1.add(sArmonico1, null);
  sArmonico2.setPreferredSize(new Dimension(15,100));
   p1.add(sArmonico2, null);
  sArmonico3.setPreferredSize(new Dimension(15,100));
   p1.add(sArmonico3, null);
  sArmonico4.setPreferredSize(new Dimension(15,100));
   p1.add(sArmonico4, null);
  sArmonico5.setPreferredSize(new Dimension(15,100));
   p1.add(sArmonico5, null);
  sArmonico6.setPreferredSize(new Dimension(15,100));
   p1.add(sArmonico6, null);
  sArmonico7.setPreferredSize(new Dimension(15,100));
   p1.add(sArmonico7, null);
  sArmonico8.setPreferredSize(new Dimension(15,100));
   p1.add(sArmonico8, null);
  sArmonico9.setPreferredSize(new Dimension(15,100));
   p1.add(sArmonico9, null);

   tArmonico1.setColumns(2);
   // Starts at "0" because each scrollbar starts at 10, which the handlers map to volume 0. The
   // text changes only when its scrollbar moves.
   tArmonico1.setText("0");
   tArmonico1.setBackground(Color.darkGray);
   tArmonico1.setForeground(Color.yellow);
   p2.add(tArmonico1, null);

   tArmonico2.setColumns(2);
   tArmonico2.setText("0");
   tArmonico2.setBackground(Color.darkGray);
   tArmonico2.setForeground(Color.yellow);
   p2.add(tArmonico2, null);

   tArmonico3.setColumns(2);
   tArmonico3.setText("0");
   tArmonico3.setBackground(Color.darkGray);
   tArmonico3.setForeground(Color.yellow);
   p2.add(tArmonico3, null);

   tArmonico4.setColumns(2);
   tArmonico4.setText("0");
   tArmonico4.setBackground(Color.darkGray);
   tArmonico4.setForeground(Color.yellow);
   p2.add(tArmonico4, null);

   tArmonico5.setColumns(2);
   tArmonico5.setText("0");
   tArmonico5.setBackground(Color.darkGray);
   tArmonico5.setForeground(Color.yellow);
   p2.add(tArmonico5, null);

   tArmonico6.setColumns(2);
   tArmonico6.setText("0");
   tArmonico6.setBackground(Color.darkGray);
   tArmonico6.setForeground(Color.yellow);
   p2.add(tArmonico6, null);

   tArmonico7.setColumns(2);
   tArmonico7.setText("0");
   tArmonico7.setBackground(Color.darkGray);
   tArmonico7.setForeground(Color.yellow);
   p2.add(tArmonico7, null);

   tArmonico8.setColumns(2);
   tArmonico8.setText("0");
   tArmonico8.setBackground(Color.darkGray);
   tArmonico8.setForeground(Color.yellow);
   p2.add(tArmonico8, null);

   tArmonico9.setColumns(2);
   tArmonico9.setText("0");
   tArmonico9.setBackground(Color.darkGray);
   tArmonico9.setForeground(Color.yellow);
   p2.add(tArmonico9, null);

  lRotulo.setFont(new java.awt.Font("ARIAL",
             java.awt.Font.BOLD, 11));
  lRotulo.setText(Titulo);
  lRotulo.setAlignment(Label.LEFT);
  p4.add(lRotulo, null);

   lCopy.setFont(new java.awt.Font("ARIAL",
             java.awt.Font.ITALIC, 8));
   lCopy.setText(CopyRight);
   lCopy.setAlignment(Label.RIGHT);
  p4.add(lCopy, null);


  // pinferior uses a BorderLayout, so the frequency group sits at the left edge and the title
  // group at the right.
  pinferior.add(p3, BorderLayout.WEST);
   pinferior.add(p4, BorderLayout.EAST);

  // pmedio stacks the harmonic labels (NORTH) above the value fields (SOUTH), and both sit above
  // the scrollbars in the center of p.
  pmedio.add(p2, BorderLayout.SOUTH);
  pmedio.add(pLabels, BorderLayout.NORTH);

   p.add(p1, BorderLayout.CENTER);
   p.add(pmedio, BorderLayout.NORTH);
   p.add(pinferior, BorderLayout.SOUTH);

     // Each anonymous listener forwards to the handler for its own harmonic, so scrollbar k
     // updates only ValArmonico[k] and the k-th text field.
     sArmonico1.addAdjustmentListener(new java.awt.event.AdjustmentListener()
     {
       public void adjustmentValueChanged(AdjustmentEvent ev) {
         sArmonico1_adjustmentValueChanged(ev);
       }
     });

     sArmonico2.addAdjustmentListener(new java.awt.event.AdjustmentListener()
     {
       public void adjustmentValueChanged(AdjustmentEvent ev) {
         sArmonico2_adjustmentValueChanged(ev);
       }
     });


     sArmonico3.addAdjustmentListener(new java.awt.event.AdjustmentListener()
     {
       public void adjustmentValueChanged(AdjustmentEvent ev) {
         sArmonico3_adjustmentValueChanged(ev);
       }
     });

     sArmonico4.addAdjustmentListener(new java.awt.event.AdjustmentListener()
     {
       public void adjustmentValueChanged(AdjustmentEvent ev) {
         sArmonico4_adjustmentValueChanged(ev);
       }
     });

     sArmonico5.addAdjustmentListener(new java.awt.event.AdjustmentListener()
     {
       public void adjustmentValueChanged(AdjustmentEvent ev) {
         sArmonico5_adjustmentValueChanged(ev);
       }
     });

     sArmonico6.addAdjustmentListener(new java.awt.event.AdjustmentListener()
     {
       public void adjustmentValueChanged(AdjustmentEvent ev) {
         sArmonico6_adjustmentValueChanged(ev);
       }
     });

     sArmonico7.addAdjustmentListener(new java.awt.event.AdjustmentListener()
     {
       public void adjustmentValueChanged(AdjustmentEvent ev) {
         sArmonico7_adjustmentValueChanged(ev);
       }
     });

     sArmonico8.addAdjustmentListener(new java.awt.event.AdjustmentListener()
     {
       public void adjustmentValueChanged(AdjustmentEvent ev) {
         sArmonico8_adjustmentValueChanged(ev);
       }
     });

     sArmonico9.addAdjustmentListener(new java.awt.event.AdjustmentListener()
     {
       public void adjustmentValueChanged(AdjustmentEvent ev) {
         sArmonico9_adjustmentValueChanged(ev);
       }
     });

    // Sized 10 so harmonic numbers 1 to 9 can be used directly as indices.
    ValArmonico = new int[10];
    // Option 0 reaches an empty case, so this call leaves the components as built.
    Habilitar(0);
    }


// funcion que regresa el valor de la frecuencia fundamental
public double ValorFrec()
      throws ExcepcionIntervalo
    {

    double r;

     // Double.valueOf accepts surrounding whitespace. Non-numeric text raises
     // NumberFormatException, which is not caught here and reaches the caller, unlike the range
     // error.
     r = Double.valueOf(tFrec.getText()).doubleValue();
    // Bounds are inclusive: "200" and "2000" are returned, while "199.9" or "2500" throw
    // ExcepcionIntervalo with the range message.
    if (r>2000 || r<200) throw(new ExcepcionIntervalo("Rango de Frec: 200-2000 Hz"));
    else return r;
    }

 public int ValorArmonico(int Armonico)
   {
   // Valid arguments are 0 to 9. Arguments 1 to 9 give a harmonic's volume from 0 to 10, argument
   // 0 gives 0, and anything else throws ArrayIndexOutOfBoundsException.
   return ValArmonico[Armonico];
   }


// funcion para comprobar si los valores del objeto ParamVar han sido
//  modificados. Si val es falso, resetea el indicador
 public boolean ValorModificado(boolean val)
   {
   // Passing true only reads the flag. Passing false clears it and then returns false, so a caller
   // that polls with true and clears with false afterwards sees each batch of scrollbar changes
   // once.
   if (!val) valoresModificados=false;

   return valoresModificados;
   }

  public void InformaError(String e)
    {
    // The red text stays until InformaTitulo sets black again.
    lRotulo.setText(e);
    lRotulo.setForeground(Color.red);
    p.validate(); // el mensaje es más largo que el título: recoloca la etiqueta
    lRotulo.repaint();
    }

 public void InformaTitulo(String tit)
   {
   // Restores black text after InformaError; unlike InformaError, it does not revalidate p.
   lRotulo.setText(tit);
   lRotulo.setForeground(Color.black);
   lRotulo.repaint();
   }


  public void Habilitar(int Opc)
    {
    switch (Opc)
      {
      case 0:
        break;
      }
    }


// cada vez que se cambie el valor de un scroll se tomara el nuevo
  // valor con esta funcion
 void sArmonico1_adjustmentValueChanged(AdjustmentEvent ev)
 {
 // A vertical scrollbar's value grows downward, so subtracting from 10 makes the top the loudest
 // setting. Value 0 gives volume 10, value 7 gives 3 and value 10 gives 0.
 ValArmonico[1] = (10 - sArmonico1.getValue());
 tArmonico1.setText(String.valueOf(ValArmonico[1]));
 tArmonico1.repaint();
 // Marks a change for ValorModificado, which keeps reporting it until the caller clears it.
 valoresModificados=true;
 }

void sArmonico2_adjustmentValueChanged(AdjustmentEvent ev)
 {
 // Same mapping as harmonic 1, stored in slot 2.
 ValArmonico[2] = (10 - sArmonico2.getValue());
 tArmonico2.setText(String.valueOf(ValArmonico[2]));
 tArmonico2.repaint();
 valoresModificados=true;
 }


void sArmonico3_adjustmentValueChanged(AdjustmentEvent ev)
 {
 ValArmonico[3] = (10 - sArmonico3.getValue());
 tArmonico3.setText(String.valueOf(ValArmonico[3]));
 tArmonico3.repaint();
 valoresModificados=true;
 }


 void sArmonico4_adjustmentValueChanged(AdjustmentEvent ev)
 {
 ValArmonico[4] = (10 - sArmonico4.getValue());
 tArmonico4.setText(String.valueOf(ValArmonico[4]));
 tArmonico4.repaint();
 valoresModificados=true;
 }

  void sArmonico5_adjustmentValueChanged(AdjustmentEvent ev)
   {
   ValArmonico[5] = (10 - sArmonico5.getValue());
   tArmonico5.setText(String.valueOf(ValArmonico[5]));
   tArmonico5.repaint();
   valoresModificados=true;
   }

   void sArmonico6_adjustmentValueChanged(AdjustmentEvent ev)
     {
     ValArmonico[6] = (10 - sArmonico6.getValue());
     tArmonico6.setText(String.valueOf(ValArmonico[6]));
     tArmonico6.repaint();
     valoresModificados=true;
     }

    void sArmonico7_adjustmentValueChanged(AdjustmentEvent ev)
     {
     ValArmonico[7] = (10 - sArmonico7.getValue());
     tArmonico7.setText(String.valueOf(ValArmonico[7]));
     tArmonico7.repaint();
     valoresModificados=true;
     }

     void sArmonico8_adjustmentValueChanged(AdjustmentEvent ev)
      {
      ValArmonico[8] = (10 - sArmonico8.getValue());
      tArmonico8.setText(String.valueOf(ValArmonico[8]));
      tArmonico8.repaint();
      valoresModificados=true;
      }

      void sArmonico9_adjustmentValueChanged(AdjustmentEvent ev)
       {
       // Last handler; slot 9 is the highest index ValArmonico holds, so a tenth harmonic would
       // need a larger array as well as a new scrollbar, field and label.
       ValArmonico[9] = (10 - sArmonico9.getValue());
       tArmonico9.setText(String.valueOf(ValArmonico[9]));
       tArmonico9.repaint();
       valoresModificados=true;
       }

  } // fin clase ParamVar


// -------- FIN SECCION DE ENTRADA DE PARAMETROS -----------------//
