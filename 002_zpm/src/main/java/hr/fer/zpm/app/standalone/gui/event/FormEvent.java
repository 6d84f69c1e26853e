/*
 * Event passed between linked parent and child forms, made up of the sending ScreenForm and three
 * integers: type, cause and data. The object only carries these values, and listeners decide what
 * the numbers mean.
 */
package hr.fer.zpm.app.standalone.gui.event;

import hr.fer.zpm.app.standalone.gui.form.ScreenForm;

import java.util.EventObject;

/**
 * Događaj koji forma šalje povezanim (roditeljskim i podređenim) formama.
 * <p>
 * Tip događaja: 1 - promjena stanja forme (uzrok 11xx početak dohvata, unosa, izmjene
 * ili brisanja, 12xx potvrda, 13xx odustajanje, 15xx ponovni dohvat), 2 - događaji
 * stabla, 3 - omogućavanje i onemogućavanje formi (31xx), dodavanje slušača (37xx) i
 * pomak u formi (39xx). Podatak uz događaj je -999 ako ga nema.
 */
public class FormEvent extends EventObject {

	private int type;

	private int cause;

	private int data;

	/**
	 * @param source forma koja šalje događaj
	 * @param type tip događaja
	 * @param cause uzrok događaja
	 * @param data podatak uz događaj
	 */
	public FormEvent(ScreenForm source, int type, int cause, int data) {
		super(source);
		this.type = type;
		this.cause = cause;
		this.data = data;
	}

	public int getType() {
		return type;
	}

	public int getCause() {
		return cause;
	}

	public int getData() {
		return data;
	}

	/**
	 * The cast holds because the constructor accepts only a ScreenForm as the source.
	 */
	public String toString() {
		return "FormEvent[type=" + type + ", cause=" + cause + ", data=" + data + ", source="
				+ ((ScreenForm) getSource()).getName() + "]";
	}
}
