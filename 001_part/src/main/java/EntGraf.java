import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

// Comportamiento gráfica
public class EntGraf extends Canvas {

    /**
     * Drawing size taken from the component, or 444 by 230 before layout has sized it.
     */
    int wAncho, wAlto;  // Tamaño fondo
    double t;  // tiempo
    int delay;
    boolean Simulando = false;   // Situación inicial
    boolean SonidoOn = false;
    int Opcion;
    // Parámetros
    double Frec = 1000;
    /**
     * Harmonic amplitudes, slot j for harmonic j; slot 0 is never read.
     */
    int[] ValAmp;
    // Parámetros derivados
    int PosXGrafVab, PosYGrafVab, AnchoGrafVab, AltoGrafVab;
    int GrafX, GrafY;   // Ejes y, t de la gráfica
    int[] PuntoGrafY, PuntoGrafX;
    double Vsen;
    // Buffer
    Image imag;
    Graphics gBuffer;
    Color ColorFondo = new java.awt.Color(100, 100, 100);
    Font Base = new Font("Times", Font.PLAIN, 11);
    Tono Tonos;

    /**
     * Comportamiento gráfica.
     */
    public EntGraf() {
        setBackground(ColorFondo);
    }

    /**
     * Secuencia inicial.
     */
    void inicio() {
        t = 0;
        setFont(Base);
        if (getSize().width != 0) {
            wAncho = getSize().width;
            wAlto = getSize().height;
        } else { // tamaño por defecto
            wAncho = 444;
            wAlto = 230;
        }
        // Recreates ValAmp, so valoreArmonicos() has to run after every inicio() to refill it.
        FijarParametros();
        // Pintar todo
        repaint();
    }

    // Definición parámetros y valores iniciales
    void FijarParametros() {
        // Each call builds a new Tono with the current Frec; the previous one is dropped without
        // being stopped here.
        Tonos = new Tono(Frec, 10.0);
        switch (Opcion) {
            case 0:
                // Medidas y posición gráfica
                PosXGrafVab = 5;
                AltoGrafVab = wAlto - 10;
                PosYGrafVab = 5;
                AnchoGrafVab = wAncho - 10;
                // Origen de la gráfica
                GrafX = 0;
                GrafY = PosYGrafVab + AltoGrafVab / 2;
                Vsen = 1;
                // Vectores para guardar el valor de la gráfica
                PuntoGrafY = new int[AnchoGrafVab];
                PuntoGrafX = new int[AnchoGrafVab];
                // Otros parámetros
                ValAmp = new int[10];
                // Montar matriz de coordenadas fijas
                for (int i = 0; i < AnchoGrafVab; i++) {
                    PuntoGrafY[i] = PosYGrafVab + AltoGrafVab / 2;
                    PuntoGrafX[i] = PosXGrafVab + i;
                }
                break;
        }
    }

    // Comportamiento Sonido
    void reproducirSonido(int play) {
        switch (play) {
            case 0:
                Tonos.parar();
                break;
            case 1:
                if (SonidoOn) {
                    Tonos.reproducir(ValAmp);
                }
                break;
            case 2:
                if (SonidoOn) {
                    Tonos.calcularMuestras(ValAmp);
                }
                break;
        }
    }

    // Dibuja gráficas
    void dibujaGrafica(Graphics g) {
        int anchoVert = 20; // tamaño de cada cuadro
        int anchoHor = 20;
        // One more line than full squares so the closing grid line is drawn as well.
        int nCuadVert = AnchoGrafVab / anchoVert + 1;  // number of boxes
        int nCuadHor = AltoGrafVab / anchoHor + 1;  // number of boxes

        // Cuadrícula
        g.setColor(Color.lightGray);
        for (int i = 0; i < nCuadHor; i++) {
            g.drawLine(PosXGrafVab, i * anchoVert + PosYGrafVab, AnchoGrafVab, i * anchoVert + PosYGrafVab);
        }
        for (int i = 0; i < nCuadVert; i++) {
            g.drawLine(i * anchoHor + PosXGrafVab, PosYGrafVab, i * anchoHor + PosXGrafVab, AltoGrafVab);
        }

        // Ejes
        g.drawString("y", PosXGrafVab + 5, 20);
        g.drawString("t", PosXGrafVab + AnchoGrafVab - 25, PosYGrafVab + AltoGrafVab / 2 + 20);
        // Gráfica
        switch (Opcion) {
            case 0:
                g.setColor(Color.yellow);
                for (int i = 0; i < AnchoGrafVab; i++) {
                    PuntoGrafY[i] = PosYGrafVab + AltoGrafVab / 2;
                    for (int j = 1; j < 10; j++) {
                        // Harmonic j at pixel i has phase 2π·i·j·Frec/150000; at Frec 1000 the
                        // fundamental repeats every 150 pixels.
                        Vsen = Math.sin(2 * Math.PI * (i * (j * Frec / 150000)));   // El 150000 hace escalar la gráfica
                        // Each harmonic is scaled by ValAmp[1]/(10j) and by the square root of
                        // ValAmp[j]/10, so a zero fundamental flattens the whole curve; the mid
                        // line is moved by up to a quarter of the plot height per unit.
                        PuntoGrafY[i] -= Vsen * ValAmp[1] / (10 * j) * Math.sqrt((double) ValAmp[j] / 10) * AltoGrafVab / 4.0;
                    }
                }
                g.drawPolyline(PuntoGrafX, PuntoGrafY, AnchoGrafVab);
                break;
        }
    }

    void dibujaFondo(Graphics g) {
        Color MyColor = new Color(150, 150, 150);
        g.setColor(Color.black);
        g.fillRect(3, 3, wAncho - 6, wAlto - 6);
        g.setColor(MyColor);
        g.drawRect(3, 3, wAncho - 6, wAlto - 6);

        switch (Opcion) {
            case 0:
				// Dibuja ondas
                dibujaGrafica(g);
                break;
        }
    }

    // Mueve los parámetros
    boolean mover() {
        delay = 100;   // delay between pictures

        if (t == 0) {
            // Only the first frame is forced here; later repaints come from the run loop when
            // parameters change.
            repaint(); // en arranque repaint() para el 1º frame
        }
        return(true);
    }

    // Definición de los demás valores (que dependen del anterior)
    void Calcular() {
        switch (Opcion) {
            case 0:
                break;
            default:
        }
    }

    // Pinta la pantalla
    @Override
    public void update(Graphics g) {
        // The off-screen buffer is created at wAncho by wAlto, and again when inicio() takes a new
        // size.
        if (gBuffer == null || imag.getWidth(null) != wAncho || imag.getHeight(null) != wAlto) {
            imag = createImage(wAncho, wAlto);
            gBuffer = imag.getGraphics();
        }
        gBuffer.setColor(getBackground());   // Background
        gBuffer.fillRect(0, 0, wAncho, wAlto);   // Background
        dibujaFondo(gBuffer);
        // Copying the finished image in one step avoids the flicker of drawing straight onto the
        // screen.
        g.drawImage(imag, 0, 0, null);
    }

    // vacío para evitar parpadeos; el dibujo se hace en update
    @Override
    public void paint(Graphics g) { 
    }

    // Otra forma de mostrar números grandes
    public String ConvertirSC(double val, String suf) {
        int potencia = 0;
        // Zero returns early because the digit loops below would never end for it.
        if (val == 0) {
            return val + "";
        }

        // Values between -1 and 1 go to the multiply branch; for example 12345 becomes 1.234E4 plus
        // the suffix, and 0.005 becomes 5.0E-3.
        if ((val > 1) || (val < -1.0)) {   // dividir
            while (Math.abs(val) > 10) {
                val /= 10;
                potencia++;
            }
            String cad = Double.toString(val);
            // Keeps at most five characters of the mantissa.
            cad = cad.substring(0, (cad.length() < 5) ? cad.length() : 5);
            return cad + "E" + potencia + suf;

        } else {
            // multiplicar por 10 hasta que val sea al menos 1
            while (Math.abs(val) < 1.0) {
                val *= 10;
                potencia++;
            }
            String cad = Double.toString(val);
            cad = cad.substring(0, (cad.length() < 5) ? cad.length() : 5);
            return cad + "E-" + potencia + suf;
        }
    }
}
