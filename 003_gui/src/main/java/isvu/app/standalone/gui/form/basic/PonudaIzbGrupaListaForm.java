/*
 * List view of PONUDA_IZB_GRUPA rows. The columns are the elective group's institution, code, name
 * and rule kind, the parent group code, the programme code, the minimum and maximum amounts, and
 * the rule description. Unlike the single-row form, it builds the wrapper without an expand
 * constraint and instead names the related rows to fetch. Construction runs wrapper setup, then
 * fields, then addToForm, and setDefaultFormFields relies on the ponudaIzbGrupa field that
 * setDefaultWrapper assigns.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.PonudaIzbGrupaWrapper;

/**
 * Basic Tag: Da-form for managing List of Table PONUDA_IZB_GRUPA
 */
public class PonudaIzbGrupaListaForm extends GridForm {

	/**
	 * Set in setDefaultWrapper and read by setDefaultFormFields to reach the columns and related
	 * rows.
	 */
	protected PonudaIzbGrupaWrapper ponudaIzbGrupa;

	public PonudaIzbGrupaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		setWrapper(ponudaIzbGrupa = new PonudaIzbGrupaWrapper());
		ponudaIzbGrupa.setDefaultOrderBy();
		// Fetches the offer plus the elective group, programme, parent offer and rule type rows.
		// The columns below read values under izbGrupaAkGodina.izbGrupa and vrPraviloIzbPred, and
		// both of those are listed here.
		setFetchFields(new Object[]{ponudaIzbGrupa,
								  ponudaIzbGrupa.izbGrupaAkGodina.izbGrupa,
								  ponudaIzbGrupa.nasProgSmjer,
								  ponudaIzbGrupa.nadPonudaIzbGrupa,
								  ponudaIzbGrupa.vrPraviloIzbPred});
	}

	public void setDefaultFormFields() {
		FormField izbGrupaSifVU_FF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.izbGrupaSifVU", "Visoko učilište", "", 4, this);
		addFormField(izbGrupaSifVU_FF, ponudaIzbGrupa.izbGrupaAkGodina.izbGrupa.sifVU,false, false);
						
		FormField sifIzbGrupaFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.sifIzbGrupa", "Šifra grupe", "", 4, this);
		addFormField(sifIzbGrupaFF, ponudaIzbGrupa.sifIzbGrupa);

		FormField sifNadIzbGrupaFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.sifNadIzbGrupa", "Šifra nadređene izb.grupe", "", 4, this);
		addFormField(sifNadIzbGrupaFF, ponudaIzbGrupa.sifNadIzbGrupa,false, false);

		FormField izbGrupaNazIzbGrupaFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.izbGrupaNazIzbGrupa", "Naziv iz reda predavanja", "", 30, this);
		addFormField(izbGrupaNazIzbGrupaFF, ponudaIzbGrupa.izbGrupaAkGodina.izbGrupa.nazIzbGrupa);

		// Same S, J and O codes and display texts as the single-row form, defaulting to S. The
		// combo box below passes a width of 5 instead of the 12 used there.
		String [] values = new String[]{"S","J","O"};
		String [] displayValues = new String[]{"SVAKOM OD SEMESTARA","JEDNOM OD SEMESTARA", "OVOM I PRETHODNIM SEMESTRIMA"};

		FormField izbGrupaVrPravilaFF = hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.izbGrupaVrPravila", "Pravilo mora biti zadovoljeno u", "", 5,
				values, displayValues, "S", false, this
				);

		addFormField(izbGrupaVrPravilaFF, ponudaIzbGrupa.izbGrupaAkGodina.izbGrupa.vrPravila,
		false, false);
		

		FormField sifNasProgSmjerFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.sifNasProgSmjer", "Šifra nastavnog programa", "", 4, this);
		addFormField(sifNasProgSmjerFF, ponudaIzbGrupa.sifNasProgSmjer,
		false, true);

		FormField minIznosFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.minIznos", "Minimalan uvjet", "", 2, this);
		addFormField(minIznosFF, ponudaIzbGrupa.minIznos);

		FormField maxIznosFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.maxIznos", "Maksimalan uvjet", "", 2, this);
		addFormField(maxIznosFF, ponudaIzbGrupa.maxIznos);

		FormField opisVrPraviloFF = new hr.fer.zpm.app.standalone.gui.control.TextFormField("F.opisVrPravilo", "Pravilo", "", 2, this);
		// Shows the rule description from the fetched vrPraviloIzbPred row rather than the
		// sifVrPravilo code itself.
		addFormField(opisVrPraviloFF, ponudaIzbGrupa.vrPraviloIzbPred.opisVrPravilo);
	}
}
