/*
 * Opens the applet before each test at 560 x 480, using the same host-like sequence, and keeps its
 * canvas in c. The tests run the default trip, the ship and signal options, a reset, and speed
 * validation, reading results from Res.etiqueta[1]. The simulation moves away from the test
 * thread, so positions and the end of a run are polled through esperar for up to 15 s. cerrar
 * clears bMover before disposing the frame.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Pruebas de los trabajos del applet "PROBLEMA: RELATIVIDAD I", abierto como lo abre su host.
public class BaseAppletTest {

    Frame marco = new Frame();
    BaseApplet applet;
    EntGraf c;

    // Abre el applet con el tamaño de BaseApplet.jnlp: init(), visible, start()
    @Before
    public void abrir() throws Exception {
        applet = new BaseApplet();
        applet.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return null; }
            public URL getCodeBase() { return null; }
            public String getParameter(String nombre) {
                return nombre.equals("WIDTH") ? "560" : nombre.equals("HEIGHT") ? "480" : null;
            }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int ancho, int alto) { }
        });
        EventQueue.invokeAndWait(() -> {
            marco.add(applet);
            applet.init();
            marco.pack();
            Insets b = marco.getInsets();
            marco.setSize(560 + b.left + b.right, 480 + b.top + b.bottom);
            marco.setVisible(true);
            applet.start();
        });
        // c is taken only after invokeAndWait returns, when init has created the canvas.
        c = applet.canvas;
    }

    @After
    public void cerrar() throws Exception {
        // bMover is cleared from the test thread before the frame is disposed on the event thread.
        applet.bMover = false;
        EventQueue.invokeAndWait(marco::dispose);
    }

    void pulsar(Button boton) throws Exception {
        EventQueue.invokeAndWait(() -> {
            for (ActionListener l : boton.getActionListeners())
                l.actionPerformed(new ActionEvent(boton, ActionEvent.ACTION_PERFORMED, boton.getLabel()));
        });
    }

    void elegir(Checkbox opcion) throws Exception {
        EventQueue.invokeAndWait(() -> {
            // The box is checked before its listeners run, so they see it selected. Each listener
            // then gets a SELECTED event.
            opcion.setState(true);
            for (ItemListener l : opcion.getItemListeners())
                l.itemStateChanged(new ItemEvent(opcion, ItemEvent.ITEM_STATE_CHANGED, opcion, ItemEvent.SELECTED));
        });
    }

    String valor() {
        return applet.Res.etiqueta[1].getText();
    }

    // Espera acotada al hilo del applet
    static void esperar(String que, BooleanSupplier condicion) throws InterruptedException {
        // The wait is 15 s, longer than the tone test, because whole simulation runs must finish
        // inside it.
        long fin = System.currentTimeMillis() + 15000;
        while (!condicion.getAsBoolean()) {
            assertTrue("sin " + que, System.currentTimeMillis() < fin);
            Thread.sleep(20);
        }
    }

    @Test
    public void tierra() throws Exception {
        pulsar(applet.btnEmpieza);
        assertEquals("2.56 s", valor());
        // Here 1 - 0.25 is 1 - v² for v = 0.5, so √0.75 ≈ 0.866 shrinks 60 to about 51.96. 2.56 s
        // is 3.84E8 m at 1.5E8 m/s.
        assertEquals(60 * Math.sqrt(1 - 0.25), c.Longitud, 1e-9);
        double inicio = c.PosXCohet;
        esperar("avance del cohete", () -> c.PosXCohet > inicio);
        esperar("fin de la simulación", () -> !c.Simulando);
        // When the run ends, the rocket has passed the Moon's x.
        assertTrue(c.PosXCohet > c.PosXLuna);
    }

    @Test
    public void nave() throws Exception {
        elegir(applet.chkNave);
        pulsar(applet.btnEmpieza);
        // In the ship frame the time shrinks by the same factor: 2.56 × 0.866 ≈ 2.22 s. The
        // distance becomes about 3.3255E8 m, checked to within 1 m.
        assertEquals("2.22 s", valor());
        assertEquals(3.84E8 * Math.sqrt(1 - 0.25), c.Distancia, 1);
        double tierra = c.PosXTie, luna = c.PosXLuna;
        // In this mode the Earth and the Moon move toward smaller x while the ship's x stays put.
        esperar("Tierra y Luna en marcha", () -> c.PosXTie < tierra && c.PosXLuna < luna);
        esperar("fin de la simulación", () -> !c.Simulando);
        assertTrue(c.PosXLuna < c.PosXCohet);
    }

    @Test
    public void senyal() throws Exception {
        elegir(applet.chkSenyal);
        pulsar(applet.btnEmpieza);
        assertEquals("Intervalo entre se\ufffdales:", applet.Res.etiqueta[0].getText());
        assertEquals("0.69 microsegundos", valor());
        // The lower front must first get past 2·Radio_Tierra, and by the end of the run it is back
        // below that.
        esperar("salida de los frentes", () -> c.PosXFrenteInf > 2 * c.Radio_Tierra);
        esperar("fin de la simulación", () -> !c.Simulando);
        assertTrue(c.PosXFrenteInf < 2 * c.Radio_Tierra);
    }

    @Test
    public void reiniciar() throws Exception {
        pulsar(applet.btnEmpieza);
        esperar("avance del cohete", () -> c.PosXCohet > 2 * c.Radio_Tierra);
        // Borrar stops the run and clears the result straight away. The positions are checked
        // after a fixed 100 ms pause rather than polled, so they must still hold their reset
        // values then.
        pulsar(applet.btnBorrar);
        assertFalse(c.Simulando);
        assertEquals("", valor());
        Thread.sleep(100);
        assertEquals(2 * c.Radio_Tierra, c.PosXCohet, 0);
        assertEquals(c.Radio_Tierra, c.PosXTie, 0);
        // After a reset the Moon sits 5 pixels plus its diameter in from the right edge, wAncho.
        assertEquals(c.wAncho - 2 * c.Radio_Luna - 5, c.PosXLuna, 0);
    }

    @Test
    public void erroresDeVelocidad() throws Exception {
        ParamVar v = applet.variables;
        // Both 0 and values above 1 are refused with the same red message.
        for (String vel : new String[] {"0", "1.5"}) {
            v.tVel.setText(vel);
            pulsar(applet.btnEmpieza);
            assertEquals("Valores entre 0 y 1", v.lRotulo.getText());
            assertEquals(Color.red, v.lRotulo.getForeground());
        }
        v.tVel.setText("rapido");
        pulsar(applet.btnEmpieza);
        assertEquals("Par\ufffdmetro no num\ufffdrico", v.lRotulo.getText());

        // A valid speed brings back the applet title in black.
        v.tVel.setText("0.5");
        pulsar(applet.btnEmpieza);
        assertEquals("PROBLEMA: RELATIVIDAD I", v.lRotulo.getText());
        assertEquals(Color.black, v.lRotulo.getForeground());
    }
}
