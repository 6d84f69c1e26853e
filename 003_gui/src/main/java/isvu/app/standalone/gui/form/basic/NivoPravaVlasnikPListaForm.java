/*
 * Builds a grid view over the same NivoPravaVlasnikPWrapper columns as the single-record form,
 * with one text input per column. The constructor order matters here too: the wrapper must exist
 * before setDefaultFormFields reads its columns, and addToForm runs last. Unlike the single-record
 * form, it declares fetch fields and adds no layout breaks between inputs.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.NivoPravaVlasnikPWrapper;

public class NivoPravaVlasnikPListaForm extends GridForm {
	/**
	 * Set once in setDefaultWrapper; setDefaultFormFields relies on it being non-null.
	 */
	protected NivoPravaVlasnikPWrapper nivoPravaVlasnikP;

	public NivoPravaVlasnikPListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(nivoPravaVlasnikP = new NivoPravaVlasnikPWrapper());
		nivoPravaVlasnikP.setDefaultOrderBy();
		// Only the top-level wrapper is listed for fetching, because every input below binds a
		// column of that wrapper itself and none reaches into a nested node.
		setFetchFields(new Object[] { nivoPravaVlasnikP });
	}

	/**
	 * Inputs are registered in the same order, under the same F.<column> names and column bindings
	 * as in NivoPravaVlasnikPForm, so the two views share their input names.
	 */
	public void setDefaultFormFields() {
		FormField sifNivoaPravaFF = new TextFormField("F.sifNivoaPrava", "Nivo prava", "", 2, this);
		addFormField(sifNivoaPravaFF, nivoPravaVlasnikP.sifNivoaPrava);

		FormField nazNivoaPravaFF = new TextFormField("F.nazNivoaPrava", "", "", 30, this);
		addFormField(nazNivoaPravaFF, nivoPravaVlasnikP.nazNivoaPrava);

		FormField dnevniIznosFF = new TextFormField("F.dnevniIznos", "Dnevni iznos", "", 7, this);
		addFormField(dnevniIznosFF, nivoPravaVlasnikP.dnevniIznos);

		FormField participacijaFF = new TextFormField("F.participacija", "Participacija", "", 7, this);
		addFormField(participacijaFF, nivoPravaVlasnikP.participacija);

		FormField maxIznosRacunaFF = new TextFormField("F.maxIznosRacuna", "Maksimalni iznos ra\u010Duna", "", 7, this);
		addFormField(maxIznosRacunaFF, nivoPravaVlasnikP.maxIznosRacuna);

		FormField maxDnevniIznosFF = new TextFormField("F.maxDnevniIznos", "Maksimalni dnevni iznos", "", 7, this);
		addFormField(maxDnevniIznosFF, nivoPravaVlasnikP.maxDnevniIznos);

		FormField vrijediOdDanaFF = new TextFormField("F.vrijediOdDana", "Vrijedi od dana", "", 2, this);
		addFormField(vrijediOdDanaFF, nivoPravaVlasnikP.vrijediOdDana);

		FormField vrijediDoDanaFF = new TextFormField("F.vrijediDoDana", "Vrijedi do dana", "", 2, this);
		addFormField(vrijediDoDanaFF, nivoPravaVlasnikP.vrijediDoDana);

		FormField neVrijediOdDatumaFF = new TextFormField("F.neVrijediOdDatuma", "Ne vrijedi od datuma", "", 0, this);
		addFormField(neVrijediOdDatumaFF, nivoPravaVlasnikP.neVrijediOdDatuma);
		FormField neVrijediDoDatumaFF = new TextFormField("F.neVrijediDoDatuma", "Ne vrijedi do datuma", "", 0, this);
		addFormField(neVrijediDoDatumaFF, nivoPravaVlasnikP.neVrijediDoDatuma);

		FormField zaBrojDanaFF = new TextFormField("F.zaBrojDana", "Za broj dana", "", 2, this);
		addFormField(zaBrojDanaFF, nivoPravaVlasnikP.zaBrojDana);

		FormField snFF = new TextFormField("F.sn", "Serial number", "", 4, this);
		addFormField(snFF, nivoPravaVlasnikP.sn);

		FormField kadaFF = new TextFormField("F.kada", "Datum evidentiranja zapisa", "", 0, this);
		addFormField(kadaFF, nivoPravaVlasnikP.kada);

		FormField aktivanFF = new TextFormField("F.aktivan", "Aktivan", "", 1, this);
		addFormField(aktivanFF, nivoPravaVlasnikP.aktivan);

		FormField maxSaldoFF = new TextFormField("F.maxSaldo", "Maksimalni saldo", "", 7, this);
		addFormField(maxSaldoFF, nivoPravaVlasnikP.maxSaldo);
	}
}
