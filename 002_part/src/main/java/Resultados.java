/*
 * Shows one labelled result in a panel. A caption label and a value label sit side by side in a
 * left-aligned row along the top. DarValores stores the number in Datos, and MostrarValores then
 * turns it into text. The opc argument picks both the caption and the unit pattern. A value of
 * zero shows as blank text, and values above 99999 or below 1E-6 are written in scientific form by
 * ConvertirSC.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.text.DecimalFormat;

 public class Resultados extends Panel{
   Panel p1,p2;
   FlowLayout f1, f2;
   Label[] etiqueta;
   BorderLayout bLayout= new BorderLayout();
   double[] Datos;
   String[] Patrones ={"0.## s"};
   String[] Patrones1 ={"0.## microsegundos"};
   String[] valores={"Resultados"};
    Font Base= new Font("Times",Font.PLAIN,11);
    public Resultados(){
        setLayout(bLayout);
        setBackground(Color.gray);
        setForeground(Color.white);
        setFont(Base);
        p1= new Panel(); p2= new Panel();
        // Two labels per entry in valores: indices 0 to items-1 hold captions and items to
        // 2*items-1 hold the formatted values, all placed in p1.
        etiqueta= new Label[2*valores.length];
        Datos= new double[valores.length];
        f1= new FlowLayout(); f2= new FlowLayout();
        bLayout.setVgap(0);
        p1.setLayout(f1); p2.setLayout(f2);
        f1.setAlignment(FlowLayout.LEFT); f1.setVgap(0); f1.setHgap(120);
        f2.setVgap(0);f2.setHgap(140);
        int items=valores.length;
        for(int i=0;i<items;i++) Datos[i]=0;
        for(int i=0;i<items;i++){etiqueta[i]= new Label();p1.add(etiqueta[i]);}
        for(int i=0;i<items;i++){etiqueta[i+items]= new Label();p1.add(etiqueta[i+items]);}
        add(p1,BorderLayout.NORTH);
        }

     /**
      * Only the first slot is written; every call overwrites Datos[0].
      */
     public void DarValores(double first){
    	   Datos[0]=first;
       }

     public void MostrarValores(int opc){
      int items=valores.length;
      DecimalFormat nf;
      for(int i=0;i<items;i++){
    	  // An opc below 2 uses seconds and the navigation-time caption; 2 or more uses
    	  // microseconds and the signal-interval caption.
    	  if(opc<2) nf= new DecimalFormat(Patrones[i]);
    	  else nf= new DecimalFormat(Patrones1[i]);
        // Presentación sobre los controles.
        etiqueta[i].setSize(120, 20);
        if(opc<2) etiqueta[i].setText("Tiempo de navegaci\ufffdn:");
        else etiqueta[i].setText("Intervalo entre se\ufffdales:");
        String paso;
        // Zero, the value set in the constructor, leaves the value label empty.
        if(Datos[i]==0) paso="";
        else  if((Datos[i]>99999)||(Datos[i]<1E-6)){
            // Scientific form takes the unit of the chosen pattern (" s" or " microsegundos").
            paso=ConvertirSC(Datos[i],nf.getPositiveSuffix());
            }
        else paso=nf.format(Datos[i]);
        etiqueta[i+items].setSize(100, 20);
        etiqueta[i+items].setText(paso);
        }
     }

      public String ConvertirSC(double val,String suf){
      int potencia=0; String cad;
      if(val==0) return val+"";
      // Negative values also take this branch; the loop divides by ten while the magnitude exceeds
      // 10, so 250000 becomes 2.5 with potencia 5, giving "2.5E5 s".
      if((val>1.0)||(val<0.0)){
       while(Math.abs(val)>10.0){val/=10.0;potencia++;}
       cad=Double.toString(val);
       // Truncates rather than rounds: 123456 scales to 1.23456 and keeps "1.234".
       cad=cad.substring(0,(cad.length()<5?cad.length():5));
       return cad+"E"+potencia+suf;
       }
      else{
       // Scales up while below 10, so the mantissa ends between 10 and 100: 3E-7 gives "30.0E-8".
       while(Math.abs(val)<10.0){val*=10.0;potencia++;}
       cad=Double.toString(val);
       cad=cad.substring(0,(cad.length()<5?cad.length():5));
       return cad+"E-"+potencia+suf;
       }
      }
   }
//---------fin de la clase Resultados-----------------------------
