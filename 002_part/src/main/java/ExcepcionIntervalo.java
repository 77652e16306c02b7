/**
 * Fuerza las comprobaciones de los intervalos para los distintos números.
 */
public class ExcepcionIntervalo extends Exception {
	/**
	 * Thrown when a parameter is outside its allowed range; the message is shown to the user.
	 */
	public ExcepcionIntervalo(String msg) {
		super(msg);
	}
}
