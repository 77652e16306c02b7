/*
 * Shows a title and three labelled values (centre-of-mass acceleration, angular acceleration,
 * friction force) on a white canvas. setEstado stores the values and requests a repaint. update
 * calls paint directly without clearing the screen, and paint draws everything into an off-screen
 * image that it rebuilds whenever the canvas size changes.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

//*********************************************************
//*ESTADO
//*********************************************************

public class Estado extends Canvas {

    double a,alfa,Fr,E,L;
    Image imag;
    Graphics gBuffer;
    Dimension dim;

    public Estado() {
      setBackground(Color.white);
    }

    void setEstado(double a,double alfa,double Fr)
    {
    	this.a=a;
    	this.alfa=alfa;
    	this.Fr=Fr;
        repaint();
    }
    
    // Muestra los valores del estado
    void muestraValores(Graphics g) {
       	// Rows are spaced by the font height: title on row 1, labels on row 2, values on row 3.
       	int cAlto=g.getFontMetrics().getHeight();
        
       	g.setColor(Color.black);
       	//......Titulo
       	g.drawString("DISCO Y PLANO INCLINADO",50,cAlto);
       	//......Valores aceleraciones y fuerzas
       	g.drawString("Aceleraci\ufffdn centro masas",10,2*cAlto);
       	g.drawString(String.valueOf(a),20,3*cAlto);
       	g.drawString("Aceleraci\ufffdn Angular",150,2*cAlto);
       	g.drawString(String.valueOf(alfa),160,3*cAlto);
       	g.drawString("F. rozamiento",250,2*cAlto);
       	g.drawString(String.valueOf(Fr),260,3*cAlto);
    }

    @Override
    public Dimension getPreferredSize() {
      return new Dimension(300,50);
    }

    public void update(Graphics g) { //Doble Buffer
    	paint(g);
    }

    public void paint(Graphics g) { //Doble Buffer
    Dimension d=getSize();

    // On the first call dim is still null, but the gBuffer null test short-circuits before dim is
    // read.
    if (gBuffer==null || d.width!=dim.width || d.height!=dim.height) {
      dim=d;
      imag=createImage(d.width, d.height);
      gBuffer = imag.getGraphics();
    }

    gBuffer.setColor(getBackground());
    gBuffer.fillRect(0,0, d.width, d.height);
    muestraValores(gBuffer);
    g.drawImage(imag,0,0, null);
   }
}
