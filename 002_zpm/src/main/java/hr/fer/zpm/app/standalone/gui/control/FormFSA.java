/*
 * Holds one enabled or disabled flag that callers flip with enable and disable and read with
 * isDisabled; it starts enabled, and repeated calls simply set the same value.
 */
package hr.fer.zpm.app.standalone.gui.control;

/**
 * Stanje forme u odnosu na povezane forme: forma je omogućena ili onemogućena
 * (npr. podređena lista dok roditelj nema podataka ili dok je u izmjeni).
 */
public class FormFSA {

	/**
	 * Forma je na početku omogućena.
	 */
	private boolean disabled = false;

	/**
	 * Omogućava formu.
	 */
	public void enable() {
		disabled = false;
	}

	/**
	 * Onemogućava formu.
	 */
	public void disable() {
		disabled = true;
	}

	/**
	 * Je li forma onemogućena.
	 */
	public boolean isDisabled() {
		return disabled;
	}
}
