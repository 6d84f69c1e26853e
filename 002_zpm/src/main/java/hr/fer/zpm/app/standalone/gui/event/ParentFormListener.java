package hr.fer.zpm.app.standalone.gui.event;

import java.util.EventListener;

/**
 * Slušač događaja roditeljske forme; registrira ga podređena forma na svom roditelju.
 */
public interface ParentFormListener extends EventListener {

	/**
	 * Roditeljska forma javlja promjenu.
	 */
	public void parentFormChanged(FormEvent e);
}
