/*
 * Builds a single-record free form for a TerminIspitPov row. It is made entirely of text fields,
 * with simpleLayoutAddNewline called after each one, the last included. Besides the row's own
 * columns, it binds to members of two nested objects, ispitGrupa and dvorana, reached straight
 * from a wrapper that is created with no expand constraint and no fetch list. The constructor
 * creates the wrapper first, because field setup reads its members, and calls addToForm only after
 * all fields exist.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.TerminIspitPovWrapper;

public class TerminIspitPovForm extends FreeForm {
	/**
	 * Assigned in setDefaultWrapper. A subclass that overrides that method must still set this
	 * field, or setDefaultFormFields fails on its first member access.
	 */
	protected TerminIspitPovWrapper terminIspitPov;
	public TerminIspitPovForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		// Unlike the grid forms, this wrapper takes no RowWrapperExpandConstraint, so nothing here
		// names which nested paths are attached.
		setWrapper(terminIspitPov = new TerminIspitPovWrapper());
		terminIspitPov.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		FormField sifTerminIspitPovFF = new TextFormField("F.sifTerminIspitPov", "Termin ispita", "", 5, this); 
		this.addFormField(sifTerminIspitPovFF, terminIspitPov.sifTerminIspitPov);
		simpleLayoutAddNewline();
		FormField sifIspitGrupaFF = new TextFormField("F.sifIspitGrupa", "Ispitna grupa", "", 5, this);
		this.addFormField(sifIspitGrupaFF, terminIspitPov.sifIspitGrupa);
		simpleLayoutAddNewline();
		FormField ispitGrupaVrstaIspitaFF = new TextFormField("F.ispitGrupaVrstaIspita", "Vrsta ispita", "", 2, this);
		// This field and the next bind through ispitGrupa rather than to the row itself.
		this.addFormField(ispitGrupaVrstaIspitaFF, terminIspitPov.ispitGrupa.vrstaIspita);
		simpleLayoutAddNewline();
		FormField ispitGrupaObjavRaspPismeniFF = new TextFormField("F.ispitGrupaObjavRaspPismeni", "Objavljen raspored pismenog", "", 2, this);
		this.addFormField(ispitGrupaObjavRaspPismeniFF, terminIspitPov.ispitGrupa.objavRaspPismeni);
		simpleLayoutAddNewline();
		// Dates and times are plain text fields too; this form uses no date or time control.
		FormField datumIspitFF = new TextFormField("F.datumIspit", "Datum ispita", "", 7, this);
		this.addFormField(datumIspitFF, terminIspitPov.datumIspit);
		simpleLayoutAddNewline();
		FormField satIspitOdFF = new TextFormField("F.satIspitOd", "Početak ispita", "", 4, this);
		this.addFormField(satIspitOdFF, terminIspitPov.satIspitOd);
		simpleLayoutAddNewline();
		FormField sifDvoranaFF = new TextFormField("F.sifDvorana", "Dvorana", "", 4, this);
		// sifDvorana is the row's own column, while the nine fields after it, through komentar,
		// read members of dvorana.
		this.addFormField(sifDvoranaFF, terminIspitPov.sifDvorana);
		simpleLayoutAddNewline();
		FormField dvoranaSifVUFF = new TextFormField("F.dvoranaSifVU", "Visoko učilište", "", 4, this);
		this.addFormField(dvoranaSifVUFF, terminIspitPov.dvorana.sifVU);
		simpleLayoutAddNewline();
		FormField dvoranaOznDvoranaFF = new TextFormField("F.dvoranaOznDvorana", "Oznaka dvorane", "", 25, this);
		this.addFormField(dvoranaOznDvoranaFF, terminIspitPov.dvorana.oznDvorana);
		simpleLayoutAddNewline();
		FormField dvoranaOznTipDvoranaFF = new TextFormField("F.dvoranaOznTipDvorana", "Tip dvorane", "", 2, this);
		this.addFormField(dvoranaOznTipDvoranaFF, terminIspitPov.dvorana.oznTipDvorana);
		simpleLayoutAddNewline();
		FormField dvoranaKapacitetPredFF = new TextFormField("F.dvoranaKapacitetPred", "Kapacitet dvorane za predavanja", "", 3, this);
		this.addFormField(dvoranaKapacitetPredFF, terminIspitPov.dvorana.kapacitetPred);
		simpleLayoutAddNewline();
		FormField dvoranaKapacitetIspitFF = new TextFormField("F.dvoranaKapacitetIspit", "Kapacitet dvorane za ispit", "", 3, this);
		this.addFormField(dvoranaKapacitetIspitFF, terminIspitPov.dvorana.kapacitetIspit);
		simpleLayoutAddNewline();
		FormField dvoranaOznDrzavaFF = new TextFormField("F.dvoranaOznDrzava", "Država", "", 3, this);
		this.addFormField(dvoranaOznDrzavaFF, terminIspitPov.dvorana.oznDrzava);
		simpleLayoutAddNewline();
		FormField dvoranaPostOznFF = new TextFormField("F.dvoranaPostOzn", "Mjesto", "", 9, this);
		this.addFormField(dvoranaPostOznFF, terminIspitPov.dvorana.postOzn);
		simpleLayoutAddNewline();
		FormField dvoranaUlicaBrFF = new TextFormField("F.dvoranaUlicaBr", "Ulica i broj", "", 30, this);
		this.addFormField(dvoranaUlicaBrFF, terminIspitPov.dvorana.ulicaBr);
		simpleLayoutAddNewline();
		FormField dvoranaKomentarFF = new TextFormField("F.dvoranaKomentar", "Komentar", "", 30, this);
		this.addFormField(dvoranaKomentarFF, terminIspitPov.dvorana.komentar);
		simpleLayoutAddNewline();
		// The last four fields return to the row's own columns.
		FormField opisMjestoIspitPovFF = new TextFormField("F.opisMjestoIspitPov", "Opis mjesta ispita", "", 30, this);
		this.addFormField(opisMjestoIspitPovFF, terminIspitPov.opisMjestoIspitPov);
		simpleLayoutAddNewline();
		FormField objavRaspIspitPovFF = new TextFormField("F.objavRaspIspitPov", "Objavljen raspored", "", 2, this);
		this.addFormField(objavRaspIspitPovFF, terminIspitPov.objavRaspIspitPov);
		simpleLayoutAddNewline();
		FormField datumOdlukaFF = new TextFormField("F.datumOdluka", "Datum odluke", "", 7, this);
		this.addFormField(datumOdlukaFF, terminIspitPov.datumOdluka);
		simpleLayoutAddNewline();
		FormField oznOsobaOdlukaFF = new TextFormField("F.oznOsobaOdluka", "Potpisnik odluke", "", 4, this);
		this.addFormField(oznOsobaOdlukaFF, terminIspitPov.oznOsobaOdluka);
		simpleLayoutAddNewline();
	}
}
