/*
 * Draws a side-view rocket with AWT primitives: a two-part body of length largo and height ancho
 * starting at (px,py), a triangular nose of about ancho/2 beyond it, and alternating light and
 * dark vertical lines trailing to the left of px. Only dibujo draws anything; paint is empty.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

public class Cohete {             //Dibuja el cohete
	
    int Rad_Elect;         
    Color colorBola = new Color(134, 41, 34);
        
    //Constructor
    Cohete(int rad){
        
    	Rad_Elect = rad;
    	
    }
       
    //Dibuja el cohete
    public void dibujo(Graphics g, int px, int py, int largo, int ancho, boolean espejos){

    	Polygon flecha;
    	int i;
        
    	//Sombreado del cuerpo del cohete (interritor)
    	g.setColor(Color.lightGray);
        // Body is split at largo/2+2: with largo 16 and ancho 8, the first block is 10 px wide at
        // px, and the second starts at px+10, 6 px wide and inset one pixel top and bottom.
        g.fillRect(px, py, (largo/2)+2, ancho);        
        g.fillRect(px+(largo/2)+2, py+1, (largo/2)-2, ancho-2);
               
        //Punta del cohete
        flecha = new Polygon();
        // The nose is built now but filled only after the outline, so it is painted in gray over
        // the light shading.
        flecha.addPoint(px+largo,py+1);
        flecha.addPoint(px+largo+(ancho/2)+2,py+(ancho/2));
        flecha.addPoint(px+largo,py+ancho-1);
    
        //Sombreado del cuerpo del cohete
        g.setColor(Color.lightGray);
        // Light lines at px-1, px-3, px-5 and px-7; all but the first reach one pixel beyond the
        // body's top and bottom.
        for (i=0;i<4;i++) {
        	g.drawLine(px-((2*i)+1),py-(i<1?0:1),	// x0,y0
        				px-((2*i)+1),py+(i<1?ancho:ancho+1)); // x1,y1    			          	
        }
        
        //Cuerpo del cohete
        g.setColor(Color.gray);
        g.drawRect(px, py, (largo/2)+2, ancho);        
        g.drawRect(px+(largo/2)+2, py+1, (largo/2)-2, ancho-2);
                
        //Punta del cohete
        g.fillPolygon(flecha);
        
        //Borde final
        g.setColor(Color.darkGray);
        // Dark lines at px, px-2 … px-8 fall between the light ones; the last three also reach one
        // pixel beyond the body.
        for (i=0;i<5;i++) {
        	g.drawLine(px-(2*i),py-(i<2?0:1),	// x0,y0
        				px-(2*i),py+(i<2?ancho:ancho+1)); // x1,y1
        		
        }
  
        g.setColor(Color.white);
      	g.drawLine(px+1, py+2, (px+(largo/2)-1), py+2);
      	g.drawLine((px+(largo/2)+3), py+2, px+largo-1 ,py+2);
      	      	      	      	
      	//Antenas de radio
     	if (espejos) {
     		g.setColor(Color.gray);
     		g.drawLine(px,py,px,py-5);
     		g.fillRect(px-1,py-15,2,10);
     		g.setColor(Color.cyan);
     		g.drawLine(px-2,py-15,px-2,py-5);
     		g.setColor(Color.gray);
     		g.drawLine(px+largo,py+ancho,px+largo,py+ancho+5);
     		g.fillRect(px+largo-1,py+ancho+5,2,10);    		
     		g.setColor(Color.cyan);
     		g.drawLine(px+largo-2,py+ancho+5,px+largo-2,py+ancho+15);
     	}
     	        	                 
    }
    
    public void paint(Graphics g){
        
    }
}
