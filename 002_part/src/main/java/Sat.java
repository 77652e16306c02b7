/*
 * Draws a filled circle of diameter Rad_Elect centred on the given point, with a gray outline and
 * white text starting 10 pixels right of its left edge.
 */
import java.awt.Color;
import java.awt.Graphics;

public class Sat{
int Rad_Elect;
Color colorBola= new Color(134,41,34);
		Sat(int rad){
		  Rad_Elect=rad;
		  }

		public void dibujo(Graphics g,int px,int py,Color color,String texto){
		  g.setColor(color);			// Interior
		  g.fillOval(px-Rad_Elect/2,py-Rad_Elect/2,Rad_Elect,Rad_Elect);

		  g.setColor(Color.gray);		// Exterior
		  g.drawOval(px-Rad_Elect/2,py-Rad_Elect/2,Rad_Elect,Rad_Elect);

		  g.setColor(Color.white);		// Texto
		  g.drawString(texto,px-Rad_Elect/2+10,py+4);
		  }

		public void paint(Graphics g){
		  }
}
