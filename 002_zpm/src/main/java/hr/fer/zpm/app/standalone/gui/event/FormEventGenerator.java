package hr.fer.zpm.app.standalone.gui.event;

/**
 * Objekt koji šalje događaje formi i može privremeno prestati primati događaje
 * drugih formi (da se izbjegnu beskonačni lanci događaja).
 */
public interface FormEventGenerator {

	/**
	 * Prima li objekt trenutno događaje drugih formi.
	 */
	public boolean isReceivingEnabled();
}
