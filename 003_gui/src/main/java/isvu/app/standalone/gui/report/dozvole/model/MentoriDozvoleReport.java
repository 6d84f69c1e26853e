/*
 * Plain value holder for one report row of four strings (oznakaMentora, imeMentora,
 * prezimeMentora, dozvolaZaIzmjenu), set together by the constructor and then readable or
 * replaceable one by one; OsobaDozvoleReport creates these rows for both of its mentor lists.
 */
package isvu.app.standalone.gui.report.dozvole.model;

public class MentoriDozvoleReport {

	private String oznakaMentora;
	private String imeMentora;
	private String prezimeMentora;
	/**
	 * Holds whatever string the caller passes; addIzmjenaMentori in OsobaDozvoleReport always
	 * passes "D" here.
	 */
	private String dozvolaZaIzmjenu;

	public MentoriDozvoleReport( String oznakaMentora, String imeMentora, String prezimeMentora, String dozvolaZaIzmjenu) {
		this.oznakaMentora = oznakaMentora;
		this.imeMentora = imeMentora;
		this.prezimeMentora = prezimeMentora;
		this.dozvolaZaIzmjenu = dozvolaZaIzmjenu;
	}

	public String getOznakaMentora() {
		return oznakaMentora;
	}

	public void setOznakaMentora(String oznakaMentora) {
		this.oznakaMentora = oznakaMentora;
	}

	public String getImeMentora() {
		return imeMentora;
	}

	public void setImeMentora(String imeMentora) {
		this.imeMentora = imeMentora;
	}

	public String getPrezimeMentora() {
		return prezimeMentora;
	}

	public void setPrezimeMentora(String prezimeMentora) {
		this.prezimeMentora = prezimeMentora;
	}

	public String getDozvolaZaIzmjenu() {
		return dozvolaZaIzmjenu;
	}

	public void setDozvolaZaIzmjenu(String dozvolaZaIzmjenu) {
		this.dozvolaZaIzmjenu = dozvolaZaIzmjenu;
	}
}
