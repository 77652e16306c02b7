/*
 * Calls Resultados directly to reach cases of MostrarValores that no run produces: zero gives an
 * empty value, 250000 is written in E notation, and mode 2 changes the unit to microseconds.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Ramas de MostrarValores que ningún trabajo alcanza.
public class ResultadosTest {

    @Test
    public void mostrarValores() {
        Resultados r = new Resultados();
        r.DarValores(0);
        r.MostrarValores(0);
        assertEquals("Tiempo de navegaci\ufffdn:", r.etiqueta[0].getText());
        assertEquals("", r.etiqueta[1].getText());

        r.DarValores(250000);
        r.MostrarValores(0);
        assertEquals("2.5E5 s", r.etiqueta[1].getText());

        r.MostrarValores(2);
        assertEquals("2.5E5 microsegundos", r.etiqueta[1].getText());
    }
}
