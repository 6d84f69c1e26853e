// Stand-in for hr.pelveza.anketa.data.AnketaSemestar of the survey library hr.pelveza.anketa (outside code, not served):
// the academic year and semester a survey runs in.
package hr.pelveza.anketa.data;

public class AnketaSemestar {
	private Short akGodina;
	private String oznElUstNast;
	private Short rbrElUstNast;
	private String nazElUstNast;

	public AnketaSemestar(Short akGodina, String oznElUstNast, Short rbrElUstNast, String nazElUstNast) {
		this.akGodina = akGodina;
		this.oznElUstNast = oznElUstNast;
		this.rbrElUstNast = rbrElUstNast;
		this.nazElUstNast = nazElUstNast;
	}

	public Short getAkGodina() {
		return akGodina;
	}

	public String getOznElUstNast() {
		return oznElUstNast;
	}

	public Short getRbrElUstNast() {
		return rbrElUstNast;
	}

	public String getNazElUstNast() {
		return nazElUstNast;
	}
}
