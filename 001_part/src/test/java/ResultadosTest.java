/*
 * Calls Resultados without a frame and checks labels 4 to 7 with their units. Large and tiny
 * magnitudes appear in E notation, values like 0.0025 stay plain decimals, and in mode 1 label 5
 * is left empty.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Valores en forma cientifica: la unidad de cada patron sigue al numero.
public class ResultadosTest {

    @Test
    public void mostrarValores() {
        Resultados r = new Resultados();
        r.DarValores(0.34, 2.5E-7, 150000, 123456, 0);
        r.MostrarValores(0);
        assertEquals("0.34 m", r.etiqueta[4].getText());
        assertEquals("2.5E-7 W/m2", r.etiqueta[5].getText());
        assertEquals("1.5E5 dB", r.etiqueta[6].getText());
        assertEquals("1.234E5 N/m2", r.etiqueta[7].getText());
        r.DarValores(0.34, 0.0025, 53.9, 2, 0);
        r.MostrarValores(0);
        assertEquals("0.0025 W/m2", r.etiqueta[5].getText());

        r.DarValores(1.5E-6, 0, 0, 0, 1);
        r.MostrarValores(1);
        assertEquals("1.5E-6 m", r.etiqueta[4].getText());
        assertEquals("", r.etiqueta[5].getText());
    }
}
