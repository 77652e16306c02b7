import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.text.DecimalFormat;

// ------------ SECCION PARA SALIDA DE RESULTADOS ---------------//

//------------- Clase para mostrar resultados ---------------//
public class Resultados extends Panel {

// Paneles, layouts e informacion miembro
  Panel p1=new Panel(); // panel para la primera fila
  Panel p2=new Panel(); //panel para la segunda fila
  FlowLayout f1=new FlowLayout(); // layout para p1
  FlowLayout f2=new FlowLayout(); // layout para p2
  /**
   * Holds 2 labels per entry of valores: indexes 0..n-1 are the names (row p1), n..2n-1 the
   * formatted numbers (row p2).
   */
  Label[] etiqueta; // vector de etiquetas para salida de resultados
  BorderLayout bLayout=new BorderLayout(); //layout principal
  double[] Datos; //vector de datos

// diferentes patrones que se usaran en para salida de valores

  String[] Patrones={"#.## m","#.##### W/m2"," #.# dB","#.### N/m2"};
  /**
   * Case 1 of MostrarValores uses these; they differ from Patrones only in the dB pattern's
   * leading space.
   */
  String[] Patrones1={"#.## m","#.##### W/m2","#.# dB","#.### N/m2"};

// Los valores que se imprimiran en pantalla se usaran como
// etiquetas para los miembros filas del vector etiqueta
  String[] valores={"Longitud de onda","Intensidad (W/m2)","Intensidad (dB)","Po"};
  String[] valores1={"Longitud de onda","Intensidad (W/m2)",
                      "Intensidad (dB)","Po"};

  Font Base=new Font("Times", Font.PLAIN, 11);

// constructor por defecto
public Resultados()
  {
  setLayout(bLayout);
  setBackground(Color.gray);
  setForeground(Color.white);
  setFont(Base);

  bLayout.setVgap(0);

  p1.setLayout(f1);
  p2.setLayout(f2);

  f1.setAlignment(FlowLayout.RIGHT);
  f2.setAlignment(FlowLayout.RIGHT);
  f1.setHgap(110);
  f1.setVgap(5);
  f2.setHgap(110);
  f2.setVgap(0);
  int items;

  etiqueta=new Label[2*valores.length];
  Datos=new double[valores.length];

  items=valores.length;
  for (int i=0; i<items; i++)  Datos[i]=0;

// se crean y ubican las etiquetas en sus respectivos paneles
 for (int i=0; i<items; i++)
   {
   etiqueta[i] = new Label();
   p1.add(etiqueta[i]);
   }


  for (int i=0; i<items; i++)
    {
    etiqueta[i+items] = new Label();
    p2.add(etiqueta[i+items]);
    }

// agrega paneles a gui
  add(p1, BorderLayout.NORTH);
   add(p2,BorderLayout.CENTER);

  } // fin constructor Resultado


// funcion para almancenar los valores a mostrar
public void DarValores(double first, double second, double third, double fourth, int opc)
  {
  switch(opc)
    {
    case 0:
      Datos[0]=first;
      Datos[1]=second;
      Datos[2]=third;
      Datos[3]=fourth;
      break;

   case 1:
      Datos[0]=first;
      Datos[1]=second;
      Datos[2]=third;
      Datos[3]=fourth;
      break;
    }
  }

// funcion para desplegar los valores en pantalla
  public void MostrarValores(int opc)
    {
    String paso; // variable local para paso de valores

    DecimalFormat nf=new DecimalFormat(); // objeto para formatear numeros

// para cada valor del vector valores, se comprobara si se desea mostrar
// los valores en escala cientifica, y luego se les asignara a las respectivas
// etiquetas
    switch (opc)
      {
      case 0:
         int items=valores.length;
         for ( int i=0; i<items; i++ )
           {
           nf.applyPattern(Patrones[i]);

         // A value of exactly 0 is shown as an empty field, not "0".
         if (Datos[i]==0) paso="";
         else if (Datos[i]>99999 || Datos[i]<0.00001)
           paso=ConvertirSC(Datos[i], nf.getPositiveSuffix()); // unidad del patron
         else paso=nf.format(Datos[i]);

         // Sizes are overwritten by the FlowLayout on the next layout pass.
         etiqueta[i+items].setSize(100,10); //se usan valores no validos. Los layout los ajustara
         etiqueta[i+items].setText(paso); // se le asigna el valor a la etiqueta
         etiqueta[i].setSize(100,15); // valores no validos
         etiqueta[i].setText(valores[i]); // se le asigna el valor a la etiqueta
          etiqueta[i+items].repaint();
          etiqueta[i].repaint();
          } // fin for
       break; // fin case 0


     case 1:
       int items1;
       items1=valores1.length;
        for ( int i=0; i<items1; i++ )
          {
          nf.applyPattern(Patrones1[i]);

          if (Datos[i]==0) paso="";
          else if (Datos[i]>99999 ||Datos[i]<0.00001)
            paso=ConvertirSC(Datos[i], nf.getPositiveSuffix());
          else paso=nf.format(Datos[i]);

          etiqueta[i+items1].setSize(100,10); //se usan valores no validos. Los layout los ajustara
          etiqueta[i+items1].setText(paso); // se le asigna el valor a la etiqueta
          etiqueta[i].setSize(100,15); // valores no validos
          etiqueta[i].setText(valores1[i]); // se le asigna el valor a la etiqueta
          etiqueta[i].repaint();
          etiqueta[i+items1].repaint();
          } // fin for
        break;
      } // fin case
    } // fin MostrarValores



// función que convierte un numero a una cadena en notacion cientifica
public String ConvertirSC(double val, String suf)
  {
  int potencia=0; //entero de almcenamiento de potencia


  if (val==0) return val+""; // si el valor es cero devuelve cero

// comprueba si el numero es mayor que 1 o menor que -1, en este caso dividira el numero
// entre 10 hasta obtener un numero menor o igual que 10. La potencia se guarda en
// potencia. Una vez realizada la conversion, el número sera una cadena
  if (val>1 || val<-1)
    {
    while (Math.abs(val)>10)
      {
      val=val/10;
      potencia++;
      }
      String cad=Double.toString(val);
      cad=cad.substring(0, cad.length()<5?cad.length():5);
    return cad+"E"+potencia+suf;
    }

//si es un numero menor que uno, se multiplicara por 10 hasta que sea mayor o igual que 1.
// también se guardara la potencia
  else
    {
    // Example: 0.00042 is multiplied 4 times to 4.2, giving "4.2E-4" followed by the suffix.
    while (Math.abs(val)<1)
      {
      val=val*10;
      potencia++;
      }
    String cad=Double.toString(val);
    cad=cad.substring(0, cad.length()<5?cad.length():5);
    return cad+"E-"+potencia+suf;
    }

  }

  } // fin clase Resultados

//  --------------- FIN SECCION DE SALIDA DE RESULTADOS ----------//
