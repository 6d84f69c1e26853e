/*
 * Edits one offer of an elective group as a detail form under a master form, with the rule
 * description held in several languages. The constructor builds the wrapper, then the fields bound
 * to its columns, then adds them to the form; the fields read the wrapper, so this order must
 * hold. Rows are ordered by the print order number. Before an update the current minimum and
 * maximum are copied into two saved fields, which afterUpdateCheck later reads to decide whether
 * to ask for confirmation; every insert check goes through that same confirmation. Delete, insert
 * and update are refused while the master record's lock flag is D.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.nasprog.PonudaIzbGrupaML2Wrapper;

import java.util.List;

/**
 * Forma za ponude izbornih grupa, koja sadrzi dodatne informacije na vise
 * jezika
 */
public class PonudaIzbGrupaMLForm extends MLForm {

	/**
	 * Wrapper for the offer row; the same object is passed to setWrapper, and the bindings reach
	 * related rows through its nested members such as izbGrupaAkGodina.izbGrupa.
	 */
	protected PonudaIzbGrupaML2Wrapper ponudaIzbGrupa;
	
	/**
	 * Copy of minIznos taken in beforeUpdate; afterUpdateCheck tests this old value, not the
	 * edited one.
	 */
	private DecimalField saveMinIznos = new DecimalField();
	private DecimalField saveMaxIznos = new DecimalField();

	public PonudaIzbGrupaMLForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The paths separated by | name the related rows attached to each offer: the study, the
		// group, the parent offer and the rule types that the fields below read through.
		rwec.setAttachPattern(
			  "/ponudaIzbGrupa/nasProgSmjer/smjer"
			+ "|/ponudaIzbGrupa/nadPonudaIzbGrupa/izbGrupaAkGodina/izbGrupa"
			+ "|/ponudaIzbGrupa/izbGrupaAkGodina/izbGrupa/orgJed"
			+ "|/ponudaIzbGrupa/vrPraviloIzbPred"
			+ "|/ponudaIzbGrupa/nadPonudaIzbGrupa/vrPraviloIzbPred"
			+ "|/ponudaIzbGrupa/nadPonudaIzbGrupa/nasProgSmjer"
			);
		ponudaIzbGrupa = new PonudaIzbGrupaML2Wrapper(rwec);
		setWrapper(ponudaIzbGrupa);
		// Rows are sorted by rbrIspis, the value the user edits in F.rbrIspis.
		wrapper.setOrderBy(
			new WrapperField[] { ponudaIzbGrupa.rbrIspis });
	}

	public void setDefaultFormFields() {
		setDefaultFormFieldLengths(new int[] { 60 });
		definirajMLListe();

		FormField sifIzbGrupaFF = new TextFormField(
				"F.sifIzbGrupa",
				"Šifra grupe i naziv iz reda predavanja",
				"", 4,
				this);
		addFormField(sifIzbGrupaFF, ponudaIzbGrupa.sifIzbGrupa);
		sifIzbGrupaFF.setDefaultToolTip("Šifra");
		sifIzbGrupaFF.setUserDefinedReportLongName("Šifra izborne grupe");
		
		FormField izbGrupaNazIzbGrupaFF = new TextFormField(
				"F.izbGrupaNazIzbGrupa",
				"",
				"", 24,
				this);
		addFormField(
				izbGrupaNazIzbGrupaFF,
				ponudaIzbGrupa.izbGrupaAkGodina.izbGrupa.nazIzbGrupa);
		izbGrupaNazIzbGrupaFF.setDefaultToolTip("Naziv");
		izbGrupaNazIzbGrupaFF.setUserDefinedReportLongName("Naziv izborne grupe");

		FormField akGodinaOdFF = new TextFormField(
			"F.akGodinaOd",
			"U upotrebi od akademske godine",
			"", 4,
			this);
		addFormField(
			akGodinaOdFF,
			ponudaIzbGrupa.izbGrupaAkGodina.izbGrupa.akGodinaOd);
		

		FormField ponudaIzbGrupaAkGodinaFF = new TextFormField(
			"F.akGodina",
			"Akademska godina",
			"", 4,
			this);
		// The academic year is bound with an extra false flag; on insert its value comes from the
		// master form in beforeInsert.
		addFormField(
			ponudaIzbGrupaAkGodinaFF,
			ponudaIzbGrupa.akGodina,
			false
			);

		simpleLayoutAddNewline();

		FormField opisIzbGrupaFF = new TextFormField(
				"F.OpisIzbGrupa",
				"Opis izborne grupe",
				"", 52,
				this);
		addFormField(
				opisIzbGrupaFF,
				ponudaIzbGrupa.izbGrupaAkGodina.izbGrupa.opisIzbGrupa);

		simpleLayoutAddNewline();

		// Codes and labels pair by position: S, J and O map to the three semester options in
		// order, and S is preselected.
		String[] values1 = { "S", "J", "O" };
		String[] displayValues1 = {
			"SVAKOM OD SEMESTARA",
			"JEDNOM OD SEMESTARA",
			"OVOM I PRETHODNIM SEMESTRIMA" };
		FormField izbGrupaVrPravilaFF =
			ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.izbGrupaVrPravila",
				"Pravilo mora biti zadovoljeno u",
				"u kojima se grupa pojavljuje u nastavnom programu",
				17, values1, displayValues1, "S",
				false,
				this);
		addFormField(
			izbGrupaVrPravilaFF,
			ponudaIzbGrupa.izbGrupaAkGodina.izbGrupa.vrPravila);

		simpleLayoutAddNewline();

		FormField sifNasProgSmjerFF = new TextFormField(
			"F.sifNasProgSmjer",
			"Šifra nastavnog programa",
			"", 4,
			this);
		addFormField(sifNasProgSmjerFF,
			ponudaIzbGrupa.sifNasProgSmjer, false);
		
		FormField sifNadIzbGrupaFF = new TextFormField(
				"F.sifNadIzbGrupa",
				"Nadređena izborna grupa",
				"", 4,
				this);
			addFormField(
				sifNadIzbGrupaFF,
				ponudaIzbGrupa.sifNadIzbGrupa);
			sifNadIzbGrupaFF.setDefaultToolTip("Šifra");

		FormField nadIzbGrupaNazIzbGrupaFF = new TextFormField(
			"F.nadIzbGrupaNazIzbGrupa",
			"",
			"", 24,
			this);
		addFormField(
			nadIzbGrupaNazIzbGrupaFF,
			ponudaIzbGrupa.nadPonudaIzbGrupa.izbGrupaAkGodina.izbGrupa.nazIzbGrupa);
		nadIzbGrupaNazIzbGrupaFF.setDefaultToolTip("Naziv");
		nadIzbGrupaNazIzbGrupaFF.setUserDefinedReportLongName("Naziv nadređene izborne grupe");
		
		FormField akGodinaOd2FF = new TextFormField(
			"F.akGodinaOd2",
			"U upotrebi od akademske godine",
			"", 4,
			this);
		addFormField(
			akGodinaOd2FF,
			ponudaIzbGrupa.nadPonudaIzbGrupa.izbGrupaAkGodina.izbGrupa.akGodinaOd,
			true
			);
		
		simpleLayoutAddNewline();
		
		// D pairs with Može and N with Ne može; N is preselected.
		String[] values2 = { "D", "N" };
		String[] displayValues2 = { "Može", "Ne može" };
		
		FormField mozeZadNaDrugomESSFF =
			ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.mozeZadNaDrugomESS",
				"Pravilo",
				"biti zadovoljeno upisom predmeta na drugom " +
				"(jednom od upisanih dvopredmetnih) elementu strukture studija",
				4, values2, displayValues2, "N",
				false,
				this);
		mozeZadNaDrugomESSFF.setUserDefinedReportLongName(
				"Pravilo može biti zadovoljeno upisom predmeta na " +
				"drugom elementu strukture studija");
		addFormField(
			mozeZadNaDrugomESSFF,
			ponudaIzbGrupa.izbGrupaAkGodina.izbGrupa.mozeZadNaDrugomESS,
			true);
		
		simpleLayoutAddNewline();
		
		// Codes 1 and 2 pair by position with the two labels, and 2 is preselected.
		String[] valuesNudi = { "1", "2" };
		String[] displayValuesNudi = { "dosegnut maksimum", "prema\u0161en minimum" };
		FormField nudiNaStudomatuDoFF =
			ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.nudiNaStudomatuDo",
				"Na Studomatu, izbornu grupu nudi sve dok " +
				"nije ",
				"",
				10, valuesNudi, displayValuesNudi,
				"2", 
				false,
				this);
		addFormField(
				nudiNaStudomatuDoFF,
				ponudaIzbGrupa.izbGrupaAkGodina.izbGrupa.nudiNaStudomatuDo);
		
		

		simpleLayoutAddNewline();
		
		// potvrdiMinMax checks minIznos and maxIznos; when both are zero, the user is asked to
		// confirm.
		FormField minIznosFF =
			new TextFormField(
					"F.minIznos",
					"Minimalan uvjet", "", 4, this);
		addFormField(minIznosFF, ponudaIzbGrupa.minIznos);

		
		FormField maxIznosFF =
			new TextFormField(
					"F.maxIznos",
					"Maksimalan uvjet", "", 4, this);
		addFormField(maxIznosFF, ponudaIzbGrupa.maxIznos);
		
		simpleLayoutAddSpaces(1);

		FormField rbrIspisFF = new TextFormField(
			"F.rbrIspis",
			"Redni broj ispisa",
			"", 3,
			this);
		addFormField(rbrIspisFF, ponudaIzbGrupa.rbrIspis);

		simpleLayoutAddNewline();
		
		FormField sifVrPraviloFF = new TextFormField(
				"F.sifVrPravilo",
				"Vrsta pravila",
				"", 2,
				this);
		addFormField(sifVrPraviloFF, ponudaIzbGrupa.sifVrPravilo);
		sifVrPraviloFF.setDefaultToolTip("Šifra");
		
		FormField vrPraviloIzbPredOpisVrPraviloFF = new TextFormField(
				"F.vrPraviloIzbPredOpisVrPravilo",
				"",
				"", 26,
				this);
		addFormField(
				vrPraviloIzbPredOpisVrPraviloFF,
				ponudaIzbGrupa.vrPraviloIzbPred.opisVrPravilo);
		vrPraviloIzbPredOpisVrPraviloFF.setDefaultToolTip("Opis");

		simpleLayoutAddNewline();

		// wfieldsML and ffieldsML are read by the same index, so element i of one must be bound to
		// element i of the other; element 0 gets its own line and the label Opis pravila.
		List wfieldsML = ((RowWrapperML)wrapper).getWfieldsML();
		FormField defaultLangFF = (FormField)ffieldsML.get(0);
		WrapperField defaultLangWf = (WrapperField)wfieldsML.get(0);
		defaultLangFF.getPreLabel().setText("Opis pravila");
		addFormField(defaultLangFF, defaultLangWf);
		// These calls make the description usable for input, update and query; the loop below does
		// the same for each further language.
		defaultLangFF.setInputEnabled(true);
		defaultLangFF.setUpdateEnabled(true);
		defaultLangFF.setQueryEnabled(true);

		simpleLayoutAddNewline();
		simpleLayoutAddNewline();
		simpleLayoutAddNewline();

		addGraphicLine(10,20,60);
		dodajNaslovOstalihJezika(11,30,25,"Opisi pravila na ostalim jezicima");
	
		// Starts at 1 because element 0 was added above; with three languages, i takes 1 and 2,
		// adding two fields, each on its own line under the heading.
		for (int i = 1; i < ffieldsML.size(); i++) {
			FormField otherLangFF = (FormField)ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
			addFormField(otherLangFF, otherLangWf);
			otherLangFF.setInputEnabled(true);
			otherLangFF.setUpdateEnabled(true);
			otherLangFF.setQueryEnabled(true);
			simpleLayoutAddNewline();
		}
	}

	
	public void beforeInsert () {
		
		FreeForm nasProgSmjerForm = (FreeForm)(this.getMasterForm());
		// The master's F.akGodina value is copied in, so a new offer takes the master's year; the
		// cast means the master must be a FreeForm.
		setValue(this.getFormField("F.akGodina"), nasProgSmjerForm.getFormField("F.akGodina").getWrapperField());
	}
	
	public void beforeUpdate () {

		// Copies the current minimum and maximum into the saved fields for afterUpdateCheck.
		saveMinIznos.setValue(ponudaIzbGrupa.minIznos.getValue());
		saveMaxIznos.setValue(ponudaIzbGrupa.maxIznos.getValue());
	}
	
	public boolean afterUpdateCheck () {
				
		// Calls potvrdiMinMax unless both saved values are non-null and exactly zero. For example,
		// saved 0 and 5 leads to the check, while saved 0 and 0 falls through to the inherited
		// check. In the first branch the inherited check is not called.
		if (saveMinIznos.getDoubleValue() != 0 || saveMinIznos.isNull() || saveMaxIznos.getDoubleValue() != 0 || saveMaxIznos.isNull())
			return potvrdiMinMax();
		else
			return super.afterUpdateCheck ();
	}

	public boolean afterInsertCheck () {
		
		return potvrdiMinMax();
	}		
	
	protected boolean potvrdiMinMax () {
				
		// Asks only when both current values are zero. Declining moves focus to F.maxIznos and
		// returns false. Confirming, or any other pair of values, returns true.
		if ((ponudaIzbGrupa.minIznos.getDoubleValue() == 0) && (ponudaIzbGrupa.maxIznos.getDoubleValue() == 0)){
		
			if (!MessageDialog.askConfirm (this, "\nI za minimalni i za maksimalni uvjet navedena je vrijednost 0.\n\n" +
					"Želite li nastaviti s evidentiranjem pravila s tako postavljenim uvjetima?", "UPOZORENJE")){
		
				moveFocus(getFormField("F.maxIznos"));
				return false;
			}	
		}			
		return true;
	}
	
	/**
	 * Brisanje, unos i izmjena nisu dopusteni ako je master zapis
	 * zakljucan.
	 */
	
	protected boolean isActionPermittedMD(String action) {
		
		// Actions other than these three labels go straight to the inherited check.
		if (!action.equals("Obri\u0161i (F3)")
			&& !action.equals("Unesi (F8)")
			&& !action.equals("Izmijeni (F9)"))
			return super.isActionPermittedMD(action);

		// For these three actions, a D in the master's F.zakljucan refuses the action; any other
		// value defers to the inherited rule.
		return getMasterForm()
			.getFormField("F.zakljucan")
			.getWrapperField()
			.getString()
			.equals("D")
			? false
			: super.isActionPermittedMD(action);
	}
}
