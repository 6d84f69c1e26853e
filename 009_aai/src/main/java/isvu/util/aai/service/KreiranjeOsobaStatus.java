/*
 * Holds a count of identities with incomplete data and a raw list of persons. The count starts at
 * zero, and the list stays null until setOsobe is called.
 */
package isvu.util.aai.service;

import java.util.List;

/**
 * Sadrzi statistiku o kreiranju identiteta.
 */
class KreiranjeOsobaStatus {
	private int brojIdentiteaSNepotpunimPodacima;
	private List osobe;
	
	public int getBrojIdentiteaSNepotpunimPodacima() {
		return brojIdentiteaSNepotpunimPodacima;
	}
	
	public void setBrojIdentiteaSNepotpunimPodacima(
			int brojIdentiteaSNepotpunimPodacima) {
		this.brojIdentiteaSNepotpunimPodacima = brojIdentiteaSNepotpunimPodacima;
	}
	
	public List getOsobe() {
		return osobe;
	}
	
	public void setOsobe(List osobe) {
		this.osobe = osobe;
	}
}
