/*
 * Models and animates three scenarios chosen by Opcion: 0 moves the rocket from Earth to Moon, 1
 * moves Earth and Moon left past a fixed rocket, and 2 moves the rocket right while two fronts
 * travel along it. Calcular derives time, length, distance or an increment from Vel through the
 * factor sqrt(1-Vel²). inicio rebuilds the bodies and calls FijarParametros to place them for the
 * current size. mover advances one step per call and returns false at the end. update redraws the
 * whole scene into an off-screen image. Callers set Opcion and Vel first; t counts steps since
 * inicio, and mover's first step derives the per-step speed.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;

//*********************************************************
//*EJES GRÁFICOS
//*********************************************************
public class EntGraf extends Canvas {

	//Primero definimos los parámetros generales 
	int wAncho,wAlto;
	/**
	 * Step counter, reset by inicio and incremented at the end of each successful mover() call.
	 */
	double t;
	int  []funcX, funcY;
	/**
	 * Fifty star positions, rerolled on every redraw while not simulating and frozen during a run.
	 */
	int []EstrellasY=new int[50],EstrellasX=new int[50];
	double PosXTie;
    int PosYTie;
    double PosXLuna;
    int PosYLuna;
    double PosXCohet;
    int PosYCohet;
    int PosXFrenteSup, PosXFrenteInf;
    boolean sentFrenteSup,sentFrenteInf;
    int Radio_Tierra, Radio_Luna;
    String Tierra_Text="TIERRA";     //Nombre inscrito en el disco de la Tierra
    int  PosXGraf, PosYGraf, PosXEje,PosYEje,LongXGraf, LongYGraf,LongXEje ,LongYEje;
		
	//Colores y variables utilizadas para dibujar
    Color colorLuna = new Color(255, 255, 173);
    Color colorTierra = new Color(212, 172, 0);
	Color colorGraf = new Color (255,255,150);
	
	/**
	 * D_pix is the Earth-to-Moon gap in pixels; pix_por_t is how far a body moves per step.
	 */
	int delay, D_pix;
	double pix_por_t,Dist_Tie_Luna;
	
	int Opcion;
   
    double Vel,tiempo,Longitud, Distancia,incremento;
  
    boolean Simulando;
    
    Sat Tierra,Luna;
    Cohete Cohet;

    Image imag;
    Graphics gBuffer;

    Color ColorFondo = new Color(84, 75,117);
    Font Base = new Font("Times", Font.PLAIN, 11);


    public EntGraf() {
      setBackground(ColorFondo);
    }

    //Define los parámetros para cada paso
    void inicio() {

    	t=0;
        setFont(Base);
        this.Radio_Tierra=40;
        // 40*0.27 = 10.8 truncates to a Moon radius of 10.
        this.Radio_Luna=(int) (this.Radio_Tierra*0.27f);
        this.Luna=new Sat(Radio_Luna*2);
        this.Tierra=new Sat(Radio_Tierra*2);
        this.Cohet=new Cohete(1);

        // Before layout the canvas reports width 0, so a 365x315 default is used instead.
        if (this.getSize().width!=0)
        {this.wAncho=getSize().width; this.wAlto=getSize().height;
        }else{this.wAncho=365; this.wAlto=315;}
        this.FijarParametros();
        repaint();
    }

    //Define valores iniciales
    void FijarParametros(){

    	switch (this.Opcion){
    		case 0:
    			PosXTie=Radio_Tierra;
    	    	PosYTie=wAlto/2;
    	    	PosXLuna=wAncho-2*Radio_Luna-5;
    	    	PosYLuna=wAlto/2;
    	    	PosXCohet=2*Radio_Tierra;
    	    	break;
    	    case 1:
    	    	// Earth's start depends on Vel. With wAncho 365 (wAncho/2 = 182 in integer
    	    	// division) and Vel 0.5: 142 - (-(102/0.89)*0.5 + 1.11*102) ≈ 142 - 55.9 = 86.1,
    	    	// while Vel 0 gives about 28.8, so faster runs start Earth further right.
    	    	PosXTie=(wAncho/2-Radio_Tierra)-(((wAncho/2-2*Radio_Tierra)/0.89)*-Vel+1.11*(wAncho/2-2*Radio_Tierra));
    	    	PosYTie=wAlto/2;
    	    	PosXLuna=wAncho-2*Radio_Luna-5;
    	    	PosYLuna=wAlto/2;
    	    	PosXCohet=PosXTie+Radio_Tierra;
    	    	break;
    	    case 2:
    	    	PosXTie=Radio_Tierra;
    	    	PosYTie=wAlto/2;
    	    	PosXLuna=wAncho-2*Radio_Luna-5;
    	    	PosYLuna=wAlto/2;
    	    	PosXCohet=2*Radio_Tierra;
    	    	break;
    	}
    	PosYCohet=PosYTie;
        PosXGraf=5;
        PosYGraf=wAlto/2-10;
        PosXEje=PosXGraf+32;
        PosYEje=PosYGraf+16;
        LongXEje=wAncho-10-PosXEje;
        LongYEje=wAlto-10-PosYEje;
        LongXGraf=(wAncho-5)-PosXGraf;
        LongYGraf=(wAlto-5)-PosYGraf;
        funcX=new int[wAncho];
        funcY=new int[wAncho];
        for(int i=0; i<wAncho; i++) {funcX[i]=0; funcY[i]=0;}
        Dist_Tie_Luna=3.84E8;
        // With the default 365 width: Moon at 365-20-5 = 340, Earth at 40, so D_pix = 300.
        D_pix =(int) (PosXLuna-PosXTie);

    }
    
    //Flechas para señalar la aceleración aplicada a la nave
    void Flecha_Acel(Graphics g, int x, int y,int tam,boolean positivo){
    	Polygon flecha;
    	
    	g.setColor(Color.red);
    	flecha = new Polygon();
        // For negative arrows the length is made positive and both shaft and head point left; the
        // head is a 5-px triangle past the shaft's end.
        if (!positivo) {
        	tam=Math.abs(tam);
        	g.drawLine(x, y, x-tam,y);
        	
        	flecha.addPoint(x-tam,y-5);
        	flecha.addPoint(x-tam-5,y);
        	flecha.addPoint(x-tam,y+5);
        } else {
        	g.drawLine(x, y, x+tam,y);
        	       	
        	flecha.addPoint(x+tam,y-5);
        	flecha.addPoint(x+tam+5,y);
        	flecha.addPoint(x+tam,y+5);	
        }
      	g.fillPolygon(flecha);
    }
    
    //Flechas para señalar la velocidad de la nave
    void Flecha_Vel(Graphics g, int x, int y,int tam,boolean positivo){
    	Polygon flecha;
    	
    	g.setColor(Color.cyan);
    	g.drawLine(x, y, x+tam,y);
    	flecha = new Polygon();
        if (!positivo) {
        	tam=Math.abs(tam);
        	g.drawLine(x, y, x-tam,y);
        	
        	flecha.addPoint(x-tam,y-5);
        	flecha.addPoint(x-tam-5,y);
        	flecha.addPoint(x-tam,y+5);
        } else {
        	g.drawLine(x, y, x+tam,y);	
        	
        	flecha.addPoint(x+tam,y-5);
        	flecha.addPoint(x+tam+5,y);
        	flecha.addPoint(x+tam,y+5);
        }
      	g.fillPolygon(flecha);
    }
    
    //Dibuja el frente en la opción 2
    void Frente(Graphics g, int x, int y) {
    	int i=0;
    
    	g.setColor(Color.yellow);
    	for (i=0;i<6;i++) g.drawLine(x-(i*3),y-7,x-(i*3), y+7);
    	
    }
    
    //Dibuja las coordenadas X e Y
    void Coordenadas(Graphics g, int x, int y) {
    	int l=20;
    	
    	g.setColor(Color.yellow);
    	
    	g.drawLine(x,y,x,y-l);
    	g.drawLine(x,y,x+l,y);
    	// Third axis goes down-left at 45°, each offset (int)(15*0.7071) = 10 px.
    	g.drawLine(x,y,x-(int)((l-5)*Math.cos(Math.PI/4)),
    					y+(int)((l-5)*Math.sin(Math.PI/4)));
    	
    }

    void dibujaFondo(Graphics g) {
    	Color fondos= new Color (164, 160, 0);
    	int i;
    	
    	//Dibuja las estrellas de fondo
    	g.setColor(Color.yellow);
    	if (!Simulando) for (i=0; i<50; i++) {
    		EstrellasX[i]=(int) (400*Math.random());
    		EstrellasY[i]=(int) (400*Math.random());
    	}
    	for (i=0; i<50;i++) g.drawString(".",EstrellasX[i],EstrellasY[i]);
     	    	    	
      	//Dibuja los objetos y textos que aparecen según el problema
    	switch (this.Opcion){
    	
    		case 0:
    	 		Luna.dibujo(g,(int) PosXLuna+10,PosYLuna,colorLuna,"");
    	 		Tierra.dibujo(g,(int) PosXTie, PosYTie,colorTierra,Tierra_Text);
    			if (Simulando){
    				g.drawString("Longitud de la nave:",120,40);
    				String cad=Double.toString(Longitud);
    				// Cut to at most five characters: Vel 0.5 gives 60*0.866 = 51.96152…, shown as
    				// "51.96".
    				cad=cad.substring(0,(cad.length()<5?cad.length():5));
    				g.drawString(cad+" m.", 160, 60);
    			}
    			Cohet.dibujo(g,(int)PosXCohet, PosYCohet,(int)(Longitud/2), 10, false);
    			Coordenadas(g,(int)PosXTie,PosYTie-20);
    			
    	 		break;
    		case 1:
    	 		Luna.dibujo(g,(int) PosXLuna+10,PosYLuna,colorLuna,"");
    	 		Tierra.dibujo(g,(int) PosXTie, PosYTie,colorTierra,Tierra_Text);
     			if (Simulando) {
     				g.drawString("Distancia Tierra-Luna:",120,40);
     				g.drawString(ConvertirSC(Distancia," m."),160,60);
     			}
     			Cohet.dibujo(g,(int) PosXCohet, PosYCohet, 16, 8, false);
     			Coordenadas(g,(int)PosXCohet,PosYCohet-10);
     	 		break;
    	 	case 2:
    			Tierra.dibujo(g,(int) PosXTie, PosYTie,colorTierra,Tierra_Text);
    			Cohet.dibujo(g,(int) PosXCohet, PosYCohet, 16, 8, true);
    			if (Simulando) {
    				g.setColor(Color.white);
    				g.drawString("Longitud de la nave:",120,40);
    				String cad=Double.toString(Longitud);
    				cad=cad.substring(0,(cad.length()<5?cad.length():5));
    				g.drawString(cad+" m.", 160, 60);
    				Frente(g,PosXFrenteSup,PosYCohet-3);
    				Frente(g,PosXFrenteInf,PosYCohet+9);
    			}
        		break;
    	}
    }

    //Mueve la nave a través del espacio
    boolean mover(){
    	    	
    	//Retardo entre pasos de la simulación
    	this.delay=10;

    	switch (this.Opcion){

	   		case 0: 	//La nave se mueve hacia la Luna
	   			// Computed only on the first step. With Vel 0.5, tiempo = 3.84/1.5 = 2.56, so 300
	   			// px / 256 ≈ 1.17 px per step, and the rocket needs about tiempo*100 steps to
	   			// reach the Moon.
	   			if (t==0) this.pix_por_t=(D_pix/(this.tiempo*100)); 
	   			this.PosXCohet+=this.pix_por_t;
	   			// Returns before repaint and t++, so the final move is not drawn.
	   			if (this.PosXCohet>this.PosXLuna) return false;
	    		break;
	    	case 1:		//Tierra se mueve hacia Cohete
	   			if (t==0) this.pix_por_t=(D_pix/(this.tiempo*100)); 
	   			this.PosXTie-=this.pix_por_t;
	   			// Earth and Moon shift together, keeping their gap; the run ends once the Moon
	   			// passes the rocket.
	   			this.PosXLuna-=this.pix_por_t;
     			if (this.PosXLuna<this.PosXCohet) return false;
	    		break;
	    		
	    	case 2:		//La nave se mueve hacia la derecha
	    		if  (t==0)  {  //Primero crea los frentes 
	    			// In this option Vel itself is the per-step speed in pixels, and the first
	    			// step puts the rocket and both fronts at x = 80.
	    			this.pix_por_t=this.Vel;
	    			this.PosXFrenteSup=2*Radio_Tierra;
	    			this.PosXFrenteInf=2*Radio_Tierra;
	    			this.sentFrenteSup=true;
	    			this.sentFrenteInf=true;
	    			this.PosXCohet=2*Radio_Tierra;
	    		}
	    		else {
	    			this.PosXCohet+=this.pix_por_t;
    			}
	    		
	    		// Fronts wait 25/Vel steps before moving, e.g. 50 steps at Vel 0.5, then move 1 px
	    		// per step.
	    		if (t>25/Vel) {//Los frentes empiezan a moverse tras un tiempo que depende de la velocidad
	    			this.PosXFrenteSup+=(this.sentFrenteSup?1:-1);
	    			this.PosXFrenteInf+=(this.sentFrenteInf?1:-1);
	    		}
	    		if  (this.PosXFrenteSup>this.PosXCohet) this.sentFrenteSup=false;
	    		// The upper front turns back at the rocket's x, the lower one at x + Longitud/2;
	    		// the run ends when the lower front returns left of x = 80.
	    		if (this.PosXFrenteInf>this.PosXCohet+(int)(Longitud/2)) this.sentFrenteInf=false;
				if (this.PosXFrenteInf<2*Radio_Tierra) return false;
			    break;
    	}
    	
		this.repaint();
		t++;
		
		return true;
    }

    //Realiza los cálculos necesarios
    void Calcular()
    {
    	switch (this.Opcion){
	        // 3.84E8 m divided by Vel*3E8 m/s gives seconds: Vel 0.6 → 2.133 s, and Longitud =
	        // 60*0.8 = 48.
	        case 0: this.tiempo=3.84/(3*(Vel));  //Distancia Tierra-Luna dividida entre 1E8
            		this.Longitud=60*Math.sqrt(1-(Math.pow(Vel,2))); 
            		break;
            // At Vel 0.6 both time and distance shrink by 0.8: 1.707 s and 3.072E8 m.
            case 1:	this.tiempo=3.84*Math.sqrt(1-(Math.pow(Vel,2)))/(3*(Vel));
            		this.Distancia=3.84E8*Math.sqrt(1-(Math.pow(Vel,2))); 
            		break;
            case 2: this.tiempo=3.84/(3*(Vel));
            		// At Vel 0.6: 120*0.8/(0.4*3E8) = 8E-7, scaled by 1E6 to 0.8.
            		this.incremento=120*Math.sqrt(1-(Math.pow(Vel,2)))/((1-Vel)*3E8);
            		this.incremento*=1E6;
            		this.Longitud=60*Math.sqrt(1-(Math.pow(Vel,2)));
  					break;
    	    }
    }

    @Override
    public void update(Graphics g) { //Doble Buffer
		// The buffer is created once, at the first update, using the wAncho and wAlto that inicio
		// set.
		if (gBuffer == null) {
	    	imag=createImage(wAncho, wAlto);
	    	gBuffer = imag.getGraphics();
	    }
		gBuffer.setColor(getBackground());
	    gBuffer.fillRect(0,0, wAncho, wAlto);
	    dibujaFondo(gBuffer);
	    g.drawImage(imag, 0,0, null);
    }

    @Override
    public void paint(Graphics g) {}

   public String ConvertirSC(double val, String suf){
  		int potencia=0;
  		
  		// Zero returns "0.0" directly, since neither loop would end for it.
  		if (val==0) return val+"";
  		if ( (val > 1) || (val<0) ) {
	  		// Divides down to at most 10 in magnitude: 3.072E8 becomes 3.072 after eight
	  		// divisions, giving "3.072E8 m.". Negative values also take this branch, so -0.5 gives
	  		// "-0.5E0".
	  		while (Math.abs(val)> 10 ) {
	    		val/=10;
	    		potencia++;
	  		}
	  		String cad=Double.toString(val);
	  		cad=cad.substring(0,(cad.length()<5?cad.length():5));
	  		return (cad+ "E"+potencia+suf);
  		}
  		else{
  			// Multiplies up to at least 1: 0.05 becomes 5.0 after two steps, giving "5.0E-2";
  			// exactly 1 lands here and gives "1.0E-0".
  			while (Math.abs(val)<1){
    			val*=10;
    			potencia++;
  			}
  			String cad=Double.toString(val);
	  		cad=cad.substring(0,(cad.length()<5?cad.length():5));
	  		return (cad+ "E-"+potencia+suf);
  		}
   		
    }
}
