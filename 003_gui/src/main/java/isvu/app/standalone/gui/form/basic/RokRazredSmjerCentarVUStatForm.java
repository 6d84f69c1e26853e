package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.RokRazredSmjerCentarVUStatWrapper;

/**
 * Single-record form for one statistics row, with each field on its own line.
 */
public class RokRazredSmjerCentarVUStatForm extends FreeForm {
	
	//BEANS
	protected RokRazredSmjerCentarVUStatWrapper rokRazredSmjerCentarVUStat;
	
	//CONSTRUCTORS
	public RokRazredSmjerCentarVUStatForm(FormFrame frame) {
		super(frame);
		this.setDefaultWrapper();
		this.setDefaultFormFields();
		this.addToForm();
	}
	
	//BEAN METHODS
	public void setDefaultWrapper() {
		// The wrapper must exist before setDefaultFormFields runs, because every field is bound to
		// one of its columns; the constructor keeps that order.
		this.setWrapper(rokRazredSmjerCentarVUStat = new RokRazredSmjerCentarVUStatWrapper());
		rokRazredSmjerCentarVUStat.setDefaultOrderBy();
	}
	
	public void setDefaultFormFields() {
		// Every field is followed by simpleLayoutAddNewline, so each sits on its own row. Dropping
		// one of these calls puts the next field on the same row as the previous one.
		FormField sifVUFF = new TextFormField("F.sifVU", "", "", 4, this);
		this.addFormField(sifVUFF, rokRazredSmjerCentarVUStat.sifVU);
		this.simpleLayoutAddNewline();
		FormField akGodinaFF = new TextFormField("F.akGodina", "", "", 4, this);
		this.addFormField(akGodinaFF, rokRazredSmjerCentarVUStat.akGodina);
		this.simpleLayoutAddNewline();
		FormField rbrRokFF = new TextFormField("F.rbrRok", "", "", 2, this);
		this.addFormField(rbrRokFF, rokRazredSmjerCentarVUStat.rbrRok);
		this.simpleLayoutAddNewline();
		FormField oznCentarVUFF = new TextFormField("F.oznCentarVU", "", "", 2, this);
		this.addFormField(oznCentarVUFF, rokRazredSmjerCentarVUStat.oznCentarVU);
		this.simpleLayoutAddNewline();
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "", "", 3, this);
		this.addFormField(sifSmjerFF, rokRazredSmjerCentarVUStat.sifSmjer);
		this.simpleLayoutAddNewline();
		// Here this is a plain text field, unlike the combo box on the list form, so any value up
		// to the field width can be typed rather than only one from a fixed list.
		FormField oznDrzavListaFF = new TextFormField("F.oznDrzavLista", "Hrvati/Stranci", "", 2, this);
		this.addFormField(oznDrzavListaFF, rokRazredSmjerCentarVUStat.oznDrzavLista);
		this.simpleLayoutAddNewline();
		// The three quota fields come before the candidate and enrolment counts; the enrolment
		// fields below follow the same three-way split.
		FormField kvotaBezPlacanjeFF = new TextFormField("F.kvotaBezPlacanje", "Kvota-bez pla\u0107anja", "", 4, this);
		this.addFormField(kvotaBezPlacanjeFF, rokRazredSmjerCentarVUStat.kvotaBezPlacanje);
		this.simpleLayoutAddNewline();
		FormField kvotaLinPlacanjeFF = new TextFormField("F.kvotaLinPlacanje", "Kvota-lin. pla\u0107anje", "", 4, this);
		this.addFormField(kvotaLinPlacanjeFF, rokRazredSmjerCentarVUStat.kvotaLinPlacanje);
		this.simpleLayoutAddNewline();
		FormField kvotaMaxPlacanjeFF = new TextFormField("F.kvotaMaxPlacanje", "Kvota-maks. pla\u0107anja", "", 4, this);
		this.addFormField(kvotaMaxPlacanjeFF, rokRazredSmjerCentarVUStat.kvotaMaxPlacanje);
		this.simpleLayoutAddNewline();
		FormField kandPrijavljenoFF = new TextFormField("F.kandPrijavljeno", "", "", 4, this);
		this.addFormField(kandPrijavljenoFF, rokRazredSmjerCentarVUStat.kandPrijavljeno);
		this.simpleLayoutAddNewline();
		FormField kandIznadCrteFF = new TextFormField("F.kandIznadCrte", "", "", 4, this);
		this.addFormField(kandIznadCrteFF, rokRazredSmjerCentarVUStat.kandIznadCrte);
		this.simpleLayoutAddNewline();
		FormField kandIspodCrteFF = new TextFormField("F.kandIspodCrte", "", "", 4, this);
		this.addFormField(kandIspodCrteFF, rokRazredSmjerCentarVUStat.kandIspodCrte);
		this.simpleLayoutAddNewline();
		FormField kandNedosliFF = new TextFormField("F.kandNedosli", "", "", 4, this);
		this.addFormField(kandNedosliFF, rokRazredSmjerCentarVUStat.kandNedosli);
		this.simpleLayoutAddNewline();
		FormField upisanoBezPlacanjeFF = new TextFormField("F.upisanoBezPlacanje", "", "", 4, this);
		this.addFormField(upisanoBezPlacanjeFF, rokRazredSmjerCentarVUStat.upisanoBezPlacanje);
		this.simpleLayoutAddNewline();
		FormField upisanoLinPlacanjeFF = new TextFormField("F.upisanoLinPlacanje", "", "", 4, this);
		this.addFormField(upisanoLinPlacanjeFF, rokRazredSmjerCentarVUStat.upisanoLinPlacanje);
		this.simpleLayoutAddNewline();
		FormField upisanoMaxPlacanjeFF = new TextFormField("F.upisanoMaxPlacanje", "", "", 4, this);
		this.addFormField(upisanoMaxPlacanjeFF, rokRazredSmjerCentarVUStat.upisanoMaxPlacanje);
		this.simpleLayoutAddNewline();
	}

}
