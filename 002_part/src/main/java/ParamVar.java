import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

public class ParamVar{
  // Creación de componentes y parámetros de interfaz.
  Panel p;
  Panel p1,pinferior,p2,p3;
  Label lVel= new Label(); TextField tVel= new TextField(); Label lFrec= new Label();
  BorderLayout borderLayoutParam= new BorderLayout();
  BorderLayout borderLayoutInferior= new BorderLayout();
  FlowLayout flowLayoutParam= new FlowLayout();
  FlowLayout flowLayoutParam2= new FlowLayout();
  FlowLayout flowLayoutParam3= new FlowLayout();
  String Titulo="PROBLEMA: RELATIVIDAD I";
  String CopyRight= "Ana Ejemplo, 2005";
  Label lRotulo= new Label();
  Label lCopy= new Label();
  
  Font Base= new Font("Times",Font.PLAIN,11);
  
  // Constructor de la clase. Prepara el diseño de la interfaz.
  public ParamVar(Panel pparam){
    // Layout and font are applied to the caller's panel, so they overwrite whatever it had.
    p=pparam;
    p1= new Panel();
    pinferior= new Panel();
    p2 = new Panel();					// Parte izquierda del panel inferior.
    p3 = new Panel();					// Parte derecha del panel inferior.
    
    p.setBackground(Color.lightGray);
    p.setForeground(Color.black);
    p.setLayout(borderLayoutParam);
    p.setFont(Base);
    pinferior.setLayout(borderLayoutInferior);
    p1.setLayout(flowLayoutParam);
    p2.setLayout(flowLayoutParam2);
    p3.setLayout(flowLayoutParam3);
    flowLayoutParam2.setAlignment(FlowLayout.CENTER);
    flowLayoutParam3.setAlignment(FlowLayout.LEFT);
    
    // The field starts at 0.5, which already lies inside the range ValorVel accepts.
    lVel.setText("Velocidad de la nave:");tVel.setText("0.5"); lFrec.setText(" (x 3E8 m/s)");
    p1.add(lVel, null); p1.add(tVel, null); p1.add(lFrec, null);
    
    // Cuadro de texto.
    lRotulo.setFont(new Font("ARIAL", Font.BOLD, 11));
    lRotulo.setText(Titulo); lRotulo.setAlignment(Label.LEFT);
    p3.add(lRotulo, null);
    
    lCopy.setFont(new Font("ARIAL", Font.ITALIC,8));
    lCopy.setText(CopyRight);
    lCopy.setAlignment(Label.RIGHT);
    p3.add(lCopy,null);
    
    // Colocando en paneles.
    pinferior.add(p2, BorderLayout.WEST); pinferior.add(p3, BorderLayout.EAST);
    // Only p1 and pinferior go into p; the centre of the border layout stays empty.
    p.add(p1, BorderLayout.NORTH); p.add(pinferior, BorderLayout.SOUTH);
  }
  
  // Permitir la lectura de un valor numérico contenido en un campo.
  // Si falla la lectura, lanza una excepción
  public double ValorVel() throws ExcepcionIntervalo{
     // Throws NumberFormatException, not ExcepcionIntervalo, when the text is not a number;
     // callers must handle both.
     double r=Double.valueOf(tVel.getText()).doubleValue();
     // Accepts the half-open range (0, 1]: 0.5 passes, 0 and negatives fail, exactly 1 passes.
     if((r<=0)||(r>1)) throw new ExcepcionIntervalo("Valores entre 0 y 1");
     return r;
  }
  
  /**
   * Shows the message in the title label in red; InformaTitulo later restores black text.
   */
  public void InformaError(String e){
    lRotulo.setText(e);
    lRotulo.setForeground(Color.red);
    lRotulo.repaint();
  }
  
  public void InformaTitulo(String tit){
    lRotulo.setText(tit);
    lRotulo.setForeground(Color.black);
    lRotulo.repaint();
  }
  
  public void Habilitar(int Opc){
    switch (Opc){
    case 0: break;
    case 1: break;
    }
  }
}
//---------fin de la clase ParamVar-----------------------------
