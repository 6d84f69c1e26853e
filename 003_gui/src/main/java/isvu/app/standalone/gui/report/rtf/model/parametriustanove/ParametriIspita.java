/*
 * Holds one set of values as a mutable bean for the report model: an array of Osoba, two Integer
 * counts and seven Strings. The values go in either all at once through the ten-argument
 * constructor, or one at a time through setters after the no-argument constructor. The matching
 * getters return them unchanged. Nothing is parsed, checked or copied on the way through, so each
 * getter returns exactly the value or reference last stored.
 */
package isvu.app.standalone.gui.report.rtf.model.parametriustanove;

import isvu.app.standalone.gui.report.rtf.model.Osoba;

public class ParametriIspita
{
	/**
	 * Stored and returned as the same array reference. Changes a caller makes to the array's
	 * elements after passing it in show up in later getter results.
	 */
	private Osoba[] priznavateljIspita;

	/**
	 * Boxed Integer, so it stays null until set. A caller that unboxes it to int then gets a
	 * NullPointerException, and the same holds for brDanaZaOdjavu.
	 */
	private Integer brDanaZaPrijavu;

	/**
	 * Kept as a plain String with no format check. Any parsing or time comparison is left to
	 * whoever reads it, and the same holds for the other three time fields.
	 */
	private String vrijemePrijavaDo;

	private String vrijemePrijavaPraznikDo;

	private Integer brDanaZaOdjavu;

	private String vrijemeOdjavaDo;

	private String vrijemeOdjavaPraznikDo;

	private String oznPismeniRok;

	private String prelazZaIspitPov;

	private String nazVrOrgJedIspit;

	//konstruktor
	public ParametriIspita(Osoba[] priznavateljIspita, Integer brDanaZaPrijavu,
			String vrijemePrijavaDo, String vrijemePrijavaPraznikDo,
			Integer brDanaZaOdjavu, String vrijemeOdjavaDo,
			String vrijemeOdjavaPraznikDo, String oznPismeniRok,
			String prelazZaIspitPov, String nazVrOrgJedIspit) {
		super();
		this.priznavateljIspita = priznavateljIspita;
		this.brDanaZaPrijavu = brDanaZaPrijavu;
		this.vrijemePrijavaDo = vrijemePrijavaDo;
		this.vrijemePrijavaPraznikDo = vrijemePrijavaPraznikDo;
		this.brDanaZaOdjavu = brDanaZaOdjavu;
		this.vrijemeOdjavaDo = vrijemeOdjavaDo;
		this.vrijemeOdjavaPraznikDo = vrijemeOdjavaPraznikDo;
		this.oznPismeniRok = oznPismeniRok;
		this.prelazZaIspitPov = prelazZaIspitPov;
		this.nazVrOrgJedIspit = nazVrOrgJedIspit;
	}

	/**
	 * Leaves every field null, so callers must run the setters before reading a value they will
	 * unbox or dereference.
	 */
	public ParametriIspita()
	{

	}

	public Integer getBrDanaZaOdjavu() {
		return brDanaZaOdjavu;
	}
	public void setBrDanaZaOdjavu(Integer brDanaZaOdjavu) {
		this.brDanaZaOdjavu = brDanaZaOdjavu;
	}
	public Integer getBrDanaZaPrijavu() {
		return brDanaZaPrijavu;
	}
	public void setBrDanaZaPrijavu(Integer brDanaZaPrijavu) {
		this.brDanaZaPrijavu = brDanaZaPrijavu;
	}
	public String getOznPismeniRok() {
		return oznPismeniRok;
	}
	public void setOznPismeniRok(String oznPismeniRok) {
		this.oznPismeniRok = oznPismeniRok;
	}
	public String getPrelazZaIspitPov() {
		return prelazZaIspitPov;
	}
	public void setPrelazZaIspitPov(String prelazZaIspitPov) {
		this.prelazZaIspitPov = prelazZaIspitPov;
	}
	public String getNazVrOrgJedIspit() {
		return nazVrOrgJedIspit;
	}
	public void setNazVrOrgJedIspit(String nazVrOrgJedIspit) {
		this.nazVrOrgJedIspit = nazVrOrgJedIspit;
	}
	/**
	 * Returns the stored array itself, so writing into it changes this object's contents too.
	 */
	public Osoba[] getPriznavateljIspita() {
		return priznavateljIspita;
	}
	public void setPriznavateljIspita(Osoba[] priznavateljIspita) {
		this.priznavateljIspita = priznavateljIspita;
	}
	public String getVrijemeOdjavaDo() {
		return vrijemeOdjavaDo;
	}
	public void setVrijemeOdjavaDo(String vrijemeOdjavaDo) {
		this.vrijemeOdjavaDo = vrijemeOdjavaDo;
	}
	public String getVrijemeOdjavaPraznikDo() {
		return vrijemeOdjavaPraznikDo;
	}
	public void setVrijemeOdjavaPraznikDo(String vrijemeOdjavaPraznikDo) {
		this.vrijemeOdjavaPraznikDo = vrijemeOdjavaPraznikDo;
	}
	public String getVrijemePrijavaDo() {
		return vrijemePrijavaDo;
	}
	public void setVrijemePrijavaDo(String vrijemePrijavaDo) {
		this.vrijemePrijavaDo = vrijemePrijavaDo;
	}
	public String getVrijemePrijavaPraznikDo() {
		return vrijemePrijavaPraznikDo;
	}
	public void setVrijemePrijavaPraznikDo(String vrijemePrijavaPraznikDo) {
		this.vrijemePrijavaPraznikDo = vrijemePrijavaPraznikDo;
	}


}
