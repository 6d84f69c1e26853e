package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.RokRazredSmjerCentarVUStatWrapper;

/**
 * Grid listing of statistics rows; quotas and counts can be edited, but rows cannot be added or
 * removed from this form.
 */
public class RokRazredSmjerCentarVUStatListaForm extends GridForm {
	
	//BEANS
	protected RokRazredSmjerCentarVUStatWrapper rokRazredSmjerCentarVUStat;
	
	//CONSTRUCTORS
	public RokRazredSmjerCentarVUStatListaForm(FormFrame frame) {
		this(frame, null);
	}
	public RokRazredSmjerCentarVUStatListaForm(FormFrame frame, String title) {
		super(frame, title);
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	//BEAN METHODS
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Two attach paths: the row itself and its parent rokRazredSmjerCentarVU, numbered to
		// match the fetch list below.
		rwec.setAttachPattern("/rokRazredSmjerCentarVUStat|" // 0
			+ "/rokRazredSmjerCentarVUStat/rokRazredSmjerCentarVU"	// 1
		);
		rokRazredSmjerCentarVUStat = new RokRazredSmjerCentarVUStatWrapper(rwec);
		this.setWrapper(rokRazredSmjerCentarVUStat);
		rokRazredSmjerCentarVUStat.setDefaultOrderBy();
		// The fetch list mirrors the attach pattern, so the parent wrapper is loaded together with
		// each row.
		this.setFetchFields(
			new Object[] {
				rokRazredSmjerCentarVUStat,	// 0
				rokRazredSmjerCentarVUStat.rokRazredSmjerCentarVU	// 1
			}
		);
	}
	
	public void setDefaultFormFields() {
		FormField sifVUFF = new TextFormField("F.sifVU", "\u0160ifra VU", "", 4, this);
		this.addFormField(sifVUFF, rokRazredSmjerCentarVUStat.sifVU);
		FormField akGodinaFF = new TextFormField("F.akGodina", "Ak. godina", "", 4, this);
		this.addFormField(akGodinaFF, rokRazredSmjerCentarVUStat.akGodina);
		FormField rbrRokFF = new TextFormField("F.rbrRok", "Rbr. roka.", "", 2, this);
		this.addFormField(rbrRokFF, rokRazredSmjerCentarVUStat.rbrRok);
		FormField oznCentarVUFF = new TextFormField("F.oznCentarVU", "Centar VU", "", 4, this);
		this.addFormField(oznCentarVUFF, rokRazredSmjerCentarVUStat.oznCentarVU);
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "El. strukt. studija", "", 4, this);
		this.addFormField(sifSmjerFF, rokRazredSmjerCentarVUStat.sifSmjer);	
		// values1 and displayValues1 pair up by index: "H" is shown as "Hrvati" and "S" as
		// "Stranci". Both arrays must keep the same length and order, or the wrong label is shown
		// for a stored code. "H" is also the default passed below.
		String[] values1 = new String[] { "H", "S" };
		String[] displayValues1 = new String[] { "Hrvati", "Stranci" };
		FormField oznDrzavListaFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznDrzavLista", "Hrvati/Stranci", "", 4,
			values1, displayValues1, "H", false, this);
		// Unlike the other fields, this one is added through the four-argument addFormField with
		// both flags set to true.
		this.addFormField(oznDrzavListaFF, rokRazredSmjerCentarVUStat.oznDrzavLista, true, true);
		FormField kvotaBezPlacanjeFF = new TextFormField("F.kvotaBezPlacanje", "Kvota-bez pla\u0107anja", "", 8, this);
		this.addFormField(kvotaBezPlacanjeFF, rokRazredSmjerCentarVUStat.kvotaBezPlacanje);
		FormField kvotaLinPlacanjeFF = new TextFormField("F.kvotaLinPlacanje", "Kvota-lin. pla\u0107anje", "", 8, this);
		this.addFormField(kvotaLinPlacanjeFF, rokRazredSmjerCentarVUStat.kvotaLinPlacanje);
		FormField kvotaMaxPlacanjeFF = new TextFormField("F.kvotaMaxPlacanje", "Kvota-maks. pla\u0107anje", "", 8, this);
		this.addFormField(kvotaMaxPlacanjeFF, rokRazredSmjerCentarVUStat.kvotaMaxPlacanje);
		FormField kandPrijavljenoFF = new TextFormField("F.kandPrijavljeno", "Kand.-prijavljeno", "", 8, this);
		this.addFormField(kandPrijavljenoFF, rokRazredSmjerCentarVUStat.kandPrijavljeno);
		FormField kandIznadCrteFF = new TextFormField("F.kandIznadCrte", "Kand.-iznad crte", "", 8, this);
		this.addFormField(kandIznadCrteFF, rokRazredSmjerCentarVUStat.kandIznadCrte);
		FormField kandIspodCrteFF = new TextFormField("F.kandIspodCrte", "Kand.-ispod crte", "", 8, this);
		this.addFormField(kandIspodCrteFF, rokRazredSmjerCentarVUStat.kandIspodCrte);
		FormField kandNedosliFF = new TextFormField("F.kandNedosli", "Kand.-nedo\u0161li", "", 8, this);
		this.addFormField(kandNedosliFF, rokRazredSmjerCentarVUStat.kandNedosli);
		// The report long name is set to the field's own name rather than to its label.
		kandNedosliFF.setUserDefinedReportLongName("kandNedosli");
		FormField upisanoBezPlacanjeFF = new TextFormField("F.upisanoBezPlacanje", "Upisano-bez pla\u0107.", "", 8, this);
		this.addFormField(upisanoBezPlacanjeFF, rokRazredSmjerCentarVUStat.upisanoBezPlacanje);
		FormField upisanoLinPlacanjeFF = new TextFormField("F.upisanoLinPlacanje", "Upisano-lin.pla\u0107.", "", 8, this);
		this.addFormField(upisanoLinPlacanjeFF, rokRazredSmjerCentarVUStat.upisanoLinPlacanje);
		FormField upisanoMaxPlacanjeFF = new TextFormField("F.upisanoMaxPlacanje", "Upisano-maks.pla\u0107.", "", 8, this);
		this.addFormField(upisanoMaxPlacanjeFF, rokRazredSmjerCentarVUStat.upisanoMaxPlacanje);
	}
	
	// checks for actions not allowed on either master or detail
	protected boolean isActionPermittedMD(String action) {
		// Insert and delete are refused whatever the base class allows; the strings must match the
		// action labels exactly, key suffix included.
		if (action.equals("Unesi (F8)") || action.equals("Obri\u0161i (F3)")) return false;
		return super.isActionPermittedMD(action);
	}
	
	/**
	 * Update shares the insert defaults, so a quota or count left empty while editing is stored as
	 * 0, not null.
	 */
	public void beforeUpdateRow() {
		this.beforeInsertRow();
	}
	
	/**
	 * All ten numeric columns get 0 when null, so a saved row never leaves a quota or count empty.
	 * wrapperToForm then shows those zeroes in the grid.
	 */
	public void beforeInsertRow() {
		if (rokRazredSmjerCentarVUStat.kvotaBezPlacanje.isNull()) rokRazredSmjerCentarVUStat.kvotaBezPlacanje.setValue(0);
		if (rokRazredSmjerCentarVUStat.kvotaLinPlacanje.isNull()) rokRazredSmjerCentarVUStat.kvotaLinPlacanje.setValue(0);
		if (rokRazredSmjerCentarVUStat.kvotaMaxPlacanje.isNull()) rokRazredSmjerCentarVUStat.kvotaMaxPlacanje.setValue(0);
		if (rokRazredSmjerCentarVUStat.kandPrijavljeno.isNull()) rokRazredSmjerCentarVUStat.kandPrijavljeno.setValue(0);
		if (rokRazredSmjerCentarVUStat.kandIznadCrte.isNull()) rokRazredSmjerCentarVUStat.kandIznadCrte.setValue(0);
		if (rokRazredSmjerCentarVUStat.kandIspodCrte.isNull()) rokRazredSmjerCentarVUStat.kandIspodCrte.setValue(0);
		if (rokRazredSmjerCentarVUStat.kandNedosli.isNull()) rokRazredSmjerCentarVUStat.kandNedosli.setValue(0);
		if (rokRazredSmjerCentarVUStat.upisanoBezPlacanje.isNull()) rokRazredSmjerCentarVUStat.upisanoBezPlacanje.setValue(0);
		if (rokRazredSmjerCentarVUStat.upisanoLinPlacanje.isNull()) rokRazredSmjerCentarVUStat.upisanoLinPlacanje.setValue(0);
		if (rokRazredSmjerCentarVUStat.upisanoMaxPlacanje.isNull()) rokRazredSmjerCentarVUStat.upisanoMaxPlacanje.setValue(0);
		this.wrapperToForm();
	}

}
