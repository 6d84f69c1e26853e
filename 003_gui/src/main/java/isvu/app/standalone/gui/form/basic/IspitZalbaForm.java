/*
 * Builds a free-layout form for one exam appeal over an IspitZalbaWrapper, binding fourteen of the
 * wrapper's own columns to text fields. Each binding is followed by simpleLayoutAddNewline. The
 * constructor sets the wrapper before the fields because each binding reads the ispitZalba field,
 * and only then calls addToForm. Unlike IspitZalbaListaForm, it makes no setFetchFields call and
 * uses no relation paths.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.IspitZalbaWrapper;

public class IspitZalbaForm extends FreeForm {

	protected IspitZalbaWrapper ispitZalba;

	public IspitZalbaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		this.setWrapper(ispitZalba = new IspitZalbaWrapper());
		ispitZalba.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		// Every field here passes an empty string as its label, so none of them carries the
		// descriptive labels used in the list form.
		FormField JMBAGFF = new TextFormField("F.JMBAG", "", "", 7, this);
		addFormField(JMBAGFF, ispitZalba.JMBAG);
		this.simpleLayoutAddNewline();

		FormField sifPredFF = new TextFormField("F.sifPred", "", "", 4, this);
		addFormField(sifPredFF, ispitZalba.sifPred);
		this.simpleLayoutAddNewline();

		FormField datumRokFF = new TextFormField("F.datumRok", "", "", 7, this);
		addFormField(datumRokFF, ispitZalba.datumRok);
		this.simpleLayoutAddNewline();

		FormField oznVrstaRokFF = new TextFormField("F.oznVrstaRok", "", "", 2, this);
		addFormField(oznVrstaRokFF, ispitZalba.oznVrstaRok);
		this.simpleLayoutAddNewline();

		FormField sifVUFF = new TextFormField("F.sifVU", "", "", 4, this);
		addFormField(sifVUFF, ispitZalba.sifVU);
		this.simpleLayoutAddNewline();

		FormField oznDjelPismeniFF = new TextFormField("F.oznDjelPismeni", "", "", 5, this);
		addFormField(oznDjelPismeniFF, ispitZalba.oznDjelPismeni);
		this.simpleLayoutAddNewline();

		FormField sifOcjenaPismeniFF = new TextFormField("F.sifOcjenaPismeni", "", "", 2, this);
		addFormField(sifOcjenaPismeniFF, ispitZalba.sifOcjenaPismeni);
		this.simpleLayoutAddNewline();

		// oznReklam and ispitVazi are plain text fields here, whereas IspitListaForm shows the
		// same kind of flags as D/N combo boxes.
		FormField oznReklamFF = new TextFormField("F.oznReklam", "", "", 2, this);
		addFormField(oznReklamFF, ispitZalba.oznReklam);
		this.simpleLayoutAddNewline();

		FormField sifOcjenaUsmeniFF = new TextFormField("F.sifOcjenaUsmeni", "", "", 2, this);
		addFormField(sifOcjenaUsmeniFF, ispitZalba.sifOcjenaUsmeni);
		this.simpleLayoutAddNewline();

		FormField datumIspitFF = new TextFormField("F.datumIspit", "", "", 7, this);
		addFormField(datumIspitFF, ispitZalba.datumIspit);
		this.simpleLayoutAddNewline();

		FormField oznDjelUsmeniFF = new TextFormField("F.oznDjelUsmeni", "", "", 5, this);
		addFormField(oznDjelUsmeniFF, ispitZalba.oznDjelUsmeni);
		this.simpleLayoutAddNewline();

		FormField ispitVaziFF = new TextFormField("F.ispitvazi", "", "", 2, this);
		addFormField(ispitVaziFF, ispitZalba.ispitVazi);
		this.simpleLayoutAddNewline();

		FormField datumZalbaFF = new TextFormField("F.datumZalba", "", "", 7, this);
		addFormField(datumZalbaFF, ispitZalba.datumZalba);
		this.simpleLayoutAddNewline();

		// razlogZalba gets the largest numeric argument in this form, 30, the same value the list
		// form uses for its razlogZalba field.
		FormField razlogZalbaFF = new TextFormField("F.razlogZalba", "", "", 30, this);
		addFormField(razlogZalbaFF, ispitZalba.razlogZalba);
		this.simpleLayoutAddNewline();

	}

}
