package hr.fer.zpm.app.standalone.gui.event;

import java.util.EventListener;

/**
 * Slušač događaja podređene forme; registrira ga roditeljska forma na svom djetetu.
 */
public interface ChildFormListener extends EventListener {

	/**
	 * Podređena forma javlja promjenu.
	 */
	public void childFormChanged(FormEvent e);

	/**
	 * Postavlja podrazumijevana polja forme; forme ovu metodu nadjačavaju po potrebi.
	 */
	public default void setDefaultFormFields() {
	}

	/**
	 * Postavlja podrazumijevani wrapper forme; forme ovu metodu nadjačavaju po potrebi.
	 */
	public default void setDefaultWrapper() {
	}
}
