import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Forma científica con que Nave muestra la distancia Tierra-Luna.
public class EntGrafTest {

    @Test
    public void convertirSC() {
        EntGraf g = new EntGraf();
        // 3.3255E8 keeps four significant digits and shows as 3.325E8.
        assertEquals("3.325E8 m.", g.ConvertirSC(3.84E8 * Math.sqrt(0.75), " m."));
        assertEquals("5.0E-3 m.", g.ConvertirSC(0.005, " m."));
        // Zero gives "0.0" with no unit added.
        assertEquals("0.0", g.ConvertirSC(0, " m."));
    }
}
