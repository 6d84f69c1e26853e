/*
 * Builds a single-record form over one NivoPravaVlasnikPWrapper and binds each of its columns to a
 * text input. The constructor runs three steps in a fixed order. setDefaultWrapper creates the
 * wrapper and stores it in nivoPravaVlasnikP. setDefaultFormFields then reads that field to bind
 * every input. addToForm comes last, once all inputs are registered. Swapping the first two steps
 * would make setDefaultFormFields dereference a null wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NivoPravaVlasnikPWrapper;

public class NivoPravaVlasnikPForm extends FreeForm {
	/**
	 * Holds the wrapper that setWrapper registers with the form, so every input bound in
	 * setDefaultFormFields points at a column of that same wrapper object.
	 */
	protected NivoPravaVlasnikPWrapper nivoPravaVlasnikP;

	public NivoPravaVlasnikPForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// The assignment inside the call stores the new wrapper in the field and hands it to the
		// form in one step, so only one instance is in play.
		setWrapper(nivoPravaVlasnikP = new NivoPravaVlasnikPWrapper());
		nivoPravaVlasnikP.setDefaultOrderBy();
	}

	/**
	 * Each input gets a name of the form F.<column> and is then paired with the matching wrapper
	 * column by addFormField. The name is what getFormField uses to look inputs up, as
	 * ObavljaDuznostForm does.
	 */
	public void setDefaultFormFields() {
		FormField sifNivoaPravaFF = new TextFormField("F.sifNivoaPrava", "Nivo prava", "", 2, this);
		addFormField(sifNivoaPravaFF, nivoPravaVlasnikP.sifNivoaPrava);
		// A simpleLayoutAddNewline call follows each of the fifteen addFormField calls, so the
		// layout gets one break after every input.
		simpleLayoutAddNewline();

		FormField nazNivoaPravaFF = new TextFormField("F.nazNivoaPrava", "", "", 30, this);
		addFormField(nazNivoaPravaFF, nivoPravaVlasnikP.nazNivoaPrava);
		simpleLayoutAddNewline();

		FormField dnevniIznosFF = new TextFormField("F.dnevniIznos", "Dnevni iznos", "", 7, this);
		addFormField(dnevniIznosFF, nivoPravaVlasnikP.dnevniIznos);
		simpleLayoutAddNewline();

		FormField participacijaFF = new TextFormField("F.participacija", "Participacija", "", 7, this);
		addFormField(participacijaFF, nivoPravaVlasnikP.participacija);
		simpleLayoutAddNewline();

		FormField maxIznosRacunaFF = new TextFormField("F.maxIznosRacuna", "Maksimalni iznos ra\u010Duna", "", 7, this);
		addFormField(maxIznosRacunaFF, nivoPravaVlasnikP.maxIznosRacuna);
		simpleLayoutAddNewline();

		FormField maxDnevniIznosFF = new TextFormField("F.maxDnevniIznos", "Maksimalni dnevni iznos", "", 7, this);
		addFormField(maxDnevniIznosFF, nivoPravaVlasnikP.maxDnevniIznos);
		simpleLayoutAddNewline();

		FormField vrijediOdDanaFF = new TextFormField("F.vrijediOdDana", "Vrijedi od dana", "", 2, this);
		addFormField(vrijediOdDanaFF, nivoPravaVlasnikP.vrijediOdDana);
		simpleLayoutAddNewline();

		FormField vrijediDoDanaFF = new TextFormField("F.vrijediDoDana", "Vrijedi do dana", "", 2, this);
		addFormField(vrijediDoDanaFF, nivoPravaVlasnikP.vrijediDoDana);
		simpleLayoutAddNewline();

		FormField neVrijediOdDatumaFF = new TextFormField("F.neVrijediOdDatuma", "Ne vrijedi od datuma", "", 0, this);
		addFormField(neVrijediOdDatumaFF, nivoPravaVlasnikP.neVrijediOdDatuma);
		simpleLayoutAddNewline();

		FormField neVrijediDoDatumaFF = new TextFormField("F.neVrijediDoDatuma", "Ne vrijedi do datuma", "", 0, this);
		addFormField(neVrijediDoDatumaFF, nivoPravaVlasnikP.neVrijediDoDatuma);
		simpleLayoutAddNewline();

		FormField zaBrojDanaFF = new TextFormField("F.zaBrojDana", "Za broj dana", "", 2, this);
		addFormField(zaBrojDanaFF, nivoPravaVlasnikP.zaBrojDana);
		simpleLayoutAddNewline();

		FormField snFF = new TextFormField("F.sn", "Serial number", "", 4, this);
		addFormField(snFF, nivoPravaVlasnikP.sn);
		simpleLayoutAddNewline();

		FormField kadaFF = new TextFormField("F.kada", "Datum evidentiranja zapisa", "", 0, this);
		addFormField(kadaFF, nivoPravaVlasnikP.kada);
		simpleLayoutAddNewline();

		FormField aktivanFF = new TextFormField("F.aktivan", "Aktivan", "", 1, this);
		addFormField(aktivanFF, nivoPravaVlasnikP.aktivan);
		simpleLayoutAddNewline();

		FormField maxSaldoFF = new TextFormField("F.maxSaldo", "Maksimalni saldo", "", 7, this);
		addFormField(maxSaldoFF, nivoPravaVlasnikP.maxSaldo);
		simpleLayoutAddNewline();
	}
}
