/*
 * Tests the applet by opening it the way a host would: a stub that answers only WIDTH and HEIGHT,
 * then init, layout, show and start, all on the event thread. The helpers drive widgets by setting
 * their state and calling each registered listener directly with a built event, so no real mouse
 * or keyboard input is needed. The canvas and the tone change away from the test thread, so checks
 * on them poll through esperar. Each test calls abrir itself, and cerrar stops the tone and
 * disposes the frame after every test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;

// Pruebas de los trabajos del applet "SONIDO: EL TIMBRE", abierto como lo abre su host.
public class BaseAppletTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own frame.
     */
    Frame marco = new Frame();
    BaseApplet applet;

    // Abre el applet con el tamaño de BaseApplet.jnlp: init(), visible, start()
    void abrir() throws Exception {
        applet = new BaseApplet();
        // The stub gives 640 and 560 for WIDTH and HEIGHT and null for every other parameter. The
        // document base, code base and context are also null.
        applet.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return null; }
            public URL getCodeBase() { return null; }
            public String getParameter(String nombre) {
                return nombre.equals("WIDTH") ? "640" : nombre.equals("HEIGHT") ? "560" : null;
            }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int ancho, int alto) { }
        });
        // invokeAndWait blocks until the lambda has run, so once abrir returns the applet is
        // initialized, laid out and started. An exception inside the lambda reaches the test
        // wrapped in InvocationTargetException.
        EventQueue.invokeAndWait(() -> {
            marco.add(applet);
            applet.init();
            // pack comes first so the frame has real borders before getInsets is read. For
            // example, insets of 4 on the left, right and bottom and 30 on top give a 648 x 594
            // frame with 640 x 560 inside.
            marco.pack();
            Insets b = marco.getInsets();
            marco.setSize(640 + b.left + b.right, 560 + b.top + b.bottom);
            marco.setVisible(true);
            applet.start();
        });
    }

    @After
    public void cerrar() throws Exception {
        EventQueue.invokeAndWait(() -> {
            // Tonos.parar runs before the frame is disposed, on the event thread like the applet's
            // own calls.
            applet.canvas.Tonos.parar();
            marco.dispose();
        });
    }

    /**
     * Each action listener gets ACTION_PERFORMED with the button label as its command. A button
     * with no listeners does nothing.
     */
    void pulsar(Button boton) throws Exception {
        EventQueue.invokeAndWait(() -> {
            for (ActionListener l : boton.getActionListeners())
                l.actionPerformed(new ActionEvent(boton, ActionEvent.ACTION_PERFORMED, boton.getLabel()));
        });
    }

    void mover(Scrollbar barra, int valor) throws Exception {
        EventQueue.invokeAndWait(() -> {
            // The value is set before the listeners run, so a listener that reads getValue sees
            // the new position. The event carries valor exactly as it was passed.
            barra.setValue(valor);
            for (AdjustmentListener l : barra.getAdjustmentListeners())
                l.adjustmentValueChanged(new AdjustmentEvent(barra, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
                        AdjustmentEvent.TRACK, valor));
        });
    }

    // Espera acotada al hilo del applet
    static void esperar(String que, BooleanSupplier condicion) throws InterruptedException {
        // The deadline is 10 s. A condition still false by then fails the test with "sin "
        // followed by what was being awaited.
        long fin = System.currentTimeMillis() + 10000;
        while (!condicion.getAsBoolean()) {
            assertTrue("sin " + que, System.currentTimeMillis() < fin);
            Thread.sleep(20);
        }
    }

    @Test
    public void formarElTimbre() throws Exception {
        abrir();
        EntGraf c = applet.canvas;
        // Before any harmonic is moved, every point of PuntoGrafY lies on the vertical middle of
        // the graph area.
        int medio = c.PosYGrafVab + c.AltoGrafVab / 2;
        for (int y : c.PuntoGrafY) assertEquals(medio, y);

        // The text fields show 10 minus the scrollbar value: 0 gives "10" and 7 gives "3".
        mover(applet.variables.sArmonico1, 0);
        mover(applet.variables.sArmonico2, 7);
        assertEquals("10", applet.variables.tArmonico1.getText());
        assertEquals("3", applet.variables.tArmonico2.getText());
        // ValAmp[1] and ValAmp[2] reach the canvas later than the text fields, so they are polled.
        esperar("amplitudes en el canvas", () -> c.ValAmp[1] == 10 && c.ValAmp[2] == 3);
        esperar("onda fuera de la línea media", () -> {
            // Any single point off the middle line shows the waveform was recomputed.
            for (int y : c.PuntoGrafY) if (y != medio) return true;
            return false;
        });
    }

    @Test
    public void simularReproduceElTono() throws Exception {
        abrir();
        mover(applet.variables.sArmonico1, 0);
        // The test waits for amplitude 10 before pressing start, so the buffer is built with it.
        esperar("armónico 1", () -> applet.canvas.ValAmp[1] == 10);

        pulsar(applet.btnEmpieza);
        Tono tono = applet.canvas.Tonos;
        assertTrue(tono.reproduciendo);
        assertTrue(tono.playThread.isAlive());
        assertEquals(32, tono.buf.length);   // un periodo de 1000 Hz a 32000 muestras/s
        assertEquals(31, tono.buf[8]);       // cuarto de periodo: 10 * sqrt(10)
        javax.sound.sampled.SourceDataLine linea = tono.source;
        tono.reproducir(applet.canvas.ValAmp);   // otra vez mientras suena: la misma linea
        assertSame(linea, tono.source);

        mover(applet.variables.sArmonico3, 0);   // 3f resta 10/3 * sqrt(10) en ese punto
        // The buffer is rebuilt away from this thread. At the quarter period, 10·√10 ≈ 31.62 minus
        // 10/3·√10 ≈ 10.54 gives 21.08, stored as 21.
        esperar("muestras recalculadas", () -> tono.buf[8] == 21);

        pulsar(applet.btnDetener);
        // SonidoOn is cleared as soon as the button is handled. The playback thread only ends
        // later, so it is polled.
        assertFalse(applet.canvas.SonidoOn);
        esperar("fin del tono", () -> !tono.playThread.isAlive());
        assertFalse(tono.reproduciendo);
        // The line captured before stopping must be closed once playback ends.
        assertFalse(linea.isOpen());
        EntGraf c = applet.canvas;   // Detener toma el tamaño real del canvas
        // The image may be recreated after the click, so its size is polled against the canvas
        // size.
        esperar("imagen del tamaño del canvas", () -> c.imag.getWidth(null) == c.getWidth() && c.imag.getHeight(null) == c.getHeight());
    }

    @Test
    public void frecuencia() throws Exception {
        abrir();
        ParamVar v = applet.variables;
        v.tFrec.setText("500");
        pulsar(applet.btnDetener);
        // Frec is read when Detener is pressed and must match exactly. A valid value leaves the
        // label black.
        assertEquals(500, applet.canvas.Frec, 0);
        assertEquals(Color.black, v.lRotulo.getForeground());

        v.tFrec.setText("5000");
        // 5000 is outside 200 to 2000, so Empieza is refused with a red range message.
        pulsar(applet.btnEmpieza);
        assertEquals("Rango de Frec: 200-2000 Hz", v.lRotulo.getText());
        assertEquals(Color.red, v.lRotulo.getForeground());
        // The label must be laid out at least as wide as its text, or the message would be cut
        // off.
        assertTrue("mensaje recortado", v.lRotulo.getWidth() >= v.lRotulo.getPreferredSize().width);

        v.tFrec.setText("abc");
        // Text that is not a number gets its own message, also in red.
        pulsar(applet.btnDetener);
        assertEquals("Parámetro no numérico", v.lRotulo.getText());
        assertEquals(Color.red, v.lRotulo.getForeground());
    }
}
