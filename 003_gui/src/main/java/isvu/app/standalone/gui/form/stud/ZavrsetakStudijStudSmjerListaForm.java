/*
 * Builds a grid listing of rows of ZavrsetakStudijStudSmjerWrapper, one per record, with columns
 * drawn from the row itself and from related rows it joins in. Each constructor runs the same
 * fixed sequence: setDefaultWrapper creates the wrapper and declares which joined columns to
 * fetch, setDefaultFormFields binds one grid field per column to members of that wrapper, and
 * addToForm lays the fields out. The wrapper is shared through a protected field, so field
 * creation depends on the wrapper already existing. isActionPermittedMD removes the insert, change
 * and delete actions, which leaves the grid for viewing only.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.ZavrsetakStudijStudSmjerWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ZavrsetakStudijStudSmjerListaForm extends GridForm {
	/**
	 * Set once per instance by setDefaultWrapper and only read afterwards; it stays null until
	 * then, so any code that touches it earlier fails.
	 */
	protected ZavrsetakStudijStudSmjerWrapper zavrsetakStudijStudSmjer;

	/**
	 * Constructor
	 * @param frame
	 * @param title
	 */
	public ZavrsetakStudijStudSmjerListaForm
	(FormFrame frame, String title) {
		super(frame, title);

		// Set form fields
		setDefaultWrapper();
		// Must follow setDefaultWrapper, because every addFormField call in it dereferences
		// zavrsetakStudijStudSmjer and its nested members.
		setDefaultFormFields();

		// Runs last so that the layout sees the complete set of registered fields.
		addToForm();
	}

	/**
	 * Default constructor
	 * @param frame
	 */
	public ZavrsetakStudijStudSmjerListaForm(FormFrame frame) {
		// Performs the same wrapper, fields and layout sequence as the titled constructor, and
		// only the superclass call differs.
		super(frame);

		// Set form fields
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}
	/**
	 * Create default wrapper
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
  		// Each pipe-separated path starts at the root row and names a chain of related rows to
  		// attach. The chains match the nested members read below; for example, /osobaUst/osoba
  		// backs the first mentor's imeOsoba and prezOsoba, and /smjer/razStudij/vrStudij covers
  		// smjer, razStudij and vrStudij together. A path that is dropped here while its columns
  		// are still listed would leave those columns without a joined row.
  		rwec.setAttachPattern("/zavrsetakStudijStudSmjer/zavrsetakStudijStud|/zavrsetakStudijStudSmjer/smjer/razStudij/vrStudij|/zavrsetakStudijStudSmjer/osobaUst/osoba|/zavrsetakStudijStudSmjer/osobaUst2/osoba|/zavrsetakStudijStudSmjer/predZaDiplStud|/zavrsetakStudijStudSmjer/diplTemaPrijedlogSmjer/diplTema|/zavrsetakStudijStudSmjer/znanstvenoPodrucje/vrZnanstvenoPodrucje");
  		zavrsetakStudijStudSmjer =
			new ZavrsetakStudijStudSmjerWrapper(rwec);
		// Registered with the form before the ordering and fetch list are configured on it.
		setWrapper(zavrsetakStudijStudSmjer);
		zavrsetakStudijStudSmjer.setDefaultOrderBy();
		// The wrapper itself comes first, followed by columns reached through the attached chains.
		// Every nested member that a form field binds, such as
		// smjer.razStudij.vrStudij.nazVrStudij or znanstvenoPodrucje.nazZnanstvenoPodrucje,
		// appears in this list. A new joined column therefore needs an entry here and, if its
		// chain is new, a path in the attach pattern.
		setFetchFields(new Object[]{
										zavrsetakStudijStudSmjer,
										zavrsetakStudijStudSmjer.smjer.nazSmjer,
										zavrsetakStudijStudSmjer.smjer.nacinIzvedbe,
										zavrsetakStudijStudSmjer.smjer.upisParalelnogESS,
										zavrsetakStudijStudSmjer.smjer.sifRazStudij,
										zavrsetakStudijStudSmjer.smjer.razStudij.nazRazStudij,
										zavrsetakStudijStudSmjer.smjer.razStudij.vrStudij.nazVrStudij,
										zavrsetakStudijStudSmjer.smjer.modelStudij,
										zavrsetakStudijStudSmjer.smjer.postojiDiplZavIspit,
										zavrsetakStudijStudSmjer.osobaUst.osoba.imeOsoba,
										zavrsetakStudijStudSmjer.osobaUst.osoba.prezOsoba,
										zavrsetakStudijStudSmjer.osobaUst2.osoba.imeOsoba,
										zavrsetakStudijStudSmjer.osobaUst2.osoba.prezOsoba,
										zavrsetakStudijStudSmjer.diplTemaPrijedlogSmjer.diplTema.naslovTema,
										zavrsetakStudijStudSmjer.predZaDiplStud.nazPred,
										zavrsetakStudijStudSmjer.sifZnanstvenoPodrucje,
										zavrsetakStudijStudSmjer.znanstvenoPodrucje.oznZnanstvenoPodrucje,
										zavrsetakStudijStudSmjer.znanstvenoPodrucje.nazZnanstvenoPodrucje,
										zavrsetakStudijStudSmjer.znanstvenoPodrucje.sifVrZnanstvenoPodrucje,
										zavrsetakStudijStudSmjer.znanstvenoPodrucje.vrZnanstvenoPodrucje.nazVrZnanstvenoPodrucje
		});
	}

	/**
	 * Set default formFields
	 */
	public void setDefaultFormFields() {
		String[] values1 = {"1","2","3"};
		String[] displayValues1 = {"Rad","Upis","Oslobođenje"};
		// The value and display arrays pair up by index, so stored "1" shows as "Rad", "2" as
		// "Upis" and "3" as "Oslobođenje", with "1" preselected. Both arrays must keep the same
		// length and order.
		FormField smjerIzFF = (FormField) ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerIz", "Rad/Upis", "", 6, values1, displayValues1, "1", true, this );
		addFormField(smjerIzFF, zavrsetakStudijStudSmjer.smjerIz);
		// The report long name is set explicitly to the same text as the on-screen label.
		smjerIzFF.setUserDefinedReportLongName("Rad/Upis");

		FormField sifVUFF = (FormField) new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, zavrsetakStudijStudSmjer.sifVU);

		FormField sifSmjerFF = (FormField) new TextFormField("F.sifSmjer", "El.strukt.studija", "", 4, this);
		addFormField(sifSmjerFF, zavrsetakStudijStudSmjer.sifSmjer);
		sifSmjerFF.setUserDefinedReportLongName("Šifra el. strukt. studija");

		FormField nazSmjerFF = (FormField) new TextFormField("F.nazSmjer", "Naziv el.strukt.studija", "", 30, this);
		addFormField(nazSmjerFF, zavrsetakStudijStudSmjer.smjer.nazSmjer);

		String[] smjerNacinIzvedbeValues = { "R", "I", "Z", "C" };
		// "R" shows as Redovni and "C" as Cjeloživotno učenje, and the empty default leaves no
		// option preselected.
		String[] displayValues = { "Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje" };
		FormField smjerNacinIzvedbeFF = (FormField) ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerNacinIzvedbe", "Način izvedbe", "", 6, smjerNacinIzvedbeValues, displayValues, "", true, this);
		// Columns from joined rows, such as this one, mostly use the overload with a third
		// argument of false, while the row's own columns mostly use the two-argument form.
		addFormField(smjerNacinIzvedbeFF, zavrsetakStudijStudSmjer.smjer.nacinIzvedbe, false);

		// The order is deliberately reversed: stored "2" displays "Da" and stored "1" displays
		// "Ne", so the default "1" used below means "Ne".
		String[] val21 = {"2","1"};
		String[] dispValDaNe = {"Da","Ne"};
		// Both icons load whatever the GUI version, but only the non-version-1 branch uses them,
		// paired by index with val21 (the accept icon for "2", the error icon for "1").
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		// GUI version 1 gets a plain two-option combo. Any other version gets the icon-decorated
		// factory overload with a larger size argument, and in both cases the field binds to the
		// same member.
		if(GUIApplicationContext.getGuiVersion() == 1) {
			FormField upisParalelnogESSFF = (FormField) ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim", "", 2, val21, dispValDaNe, "1", false, this);
			addFormField(upisParalelnogESSFF, zavrsetakStudijStudSmjer.smjer.upisParalelnogESS, false);
		}
		else {
			FormField upisParalelnogESSFF = (FormField) ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim", "", 3, val21, dispValDaNe, new Icon[] { yesIcon, noIcon }, "1", false, false, this);
			addFormField(upisParalelnogESSFF, zavrsetakStudijStudSmjer.smjer.upisParalelnogESS, false);
		}

		FormField sifRazStudijFF = (FormField) new TextFormField("F.sifRazStudij", "Razina studija", "", 2, this);
		addFormField(sifRazStudijFF, zavrsetakStudijStudSmjer.smjer.sifRazStudij, false);

		FormField nazRazStudijFF = (FormField) new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 15, this);
		addFormField(nazRazStudijFF, zavrsetakStudijStudSmjer.smjer.razStudij.nazRazStudij, false);

		FormField nazVrStudijFF = (FormField) new TextFormField("F.nazVrStudij", "Naziv vrste studija", "", 6, this);
		addFormField(nazVrStudijFF, zavrsetakStudijStudSmjer.smjer.razStudij.vrStudij.nazVrStudij, false);

		String[] valModel = {"1","2"};
		String[] dispValModel = {"Prema nastavnom programu","Upis predmeta prema preduvjetima"};
		// "1" is shown as enrolment by curriculum and "2" as enrolment by prerequisites, with "1"
		// preselected.
		FormField modelStudijFF = (FormField) ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudij", "Model upisa", "", 14, valModel, dispValModel, "1", false, this);
		addFormField(modelStudijFF, zavrsetakStudijStudSmjer.smjer.modelStudij, false);

		String[] valPostojiVal = {"D", "Z", "N"};
		String[] valPostojiText = {"Diplomski rad", "Završni rad", "Nema rada"};
		// "D", "Z" and "N" map to the three completion types by index, and "D" is the default.
		FormField postojiDiplZavIspitFF = (FormField) ComboBoxFormFieldFactory.createComboBoxFormField("F.postojiDiplZavIspit", "Završetak studija", "", 5, valPostojiVal, valPostojiText, "D", true, this);
		addFormField(postojiDiplZavIspitFF, zavrsetakStudijStudSmjer.smjer.postojiDiplZavIspit, false);

		FormField datumDiplRokFF = (FormField) new TextFormField("F.datumDiplRok", "Datum roka", "", 7, this);
		addFormField(datumDiplRokFF, zavrsetakStudijStudSmjer.datumDiplRok);
		datumDiplRokFF.setUserDefinedReportLongName("Datum roka");

		FormField datumDiplZadatakFF = (FormField) new TextFormField("F.datumDiplZadatak", "Datum zadatka", "", 7, this);
		addFormField(datumDiplZadatakFF, zavrsetakStudijStudSmjer.datumDiplZadatak);
		datumDiplZadatakFF.setUserDefinedReportLongName("Datum zadatka");

		FormField rbrDiplZadatakFF = (FormField) new TextFormField("F.rbrDiplZadatak", "Rbr. zadatka", "", 15, this);
		addFormField(rbrDiplZadatakFF, zavrsetakStudijStudSmjer.rbrDiplZadatak);
		rbrDiplZadatakFF.setUserDefinedReportLongName("Rbr. zadatka");

		FormField JMBAGFF = (FormField) new TextFormField("F.JMBAG", "Student", "", 7, this);
		addFormField(JMBAGFF, zavrsetakStudijStudSmjer.JMBAG);

		String[] values2 = {"N","1","2","3","4","5","6","7","8","9"};
		String[] displayValues2 = {"Ne","Prvi","Drugi","Treći","Četvrti","Peti","Šesti","Sedmi","Osmi","Deveti"};
		// The ten entries pair "N" with "Ne" and digits "1" to "9" with ordinal words, so stored
		// "3" displays "Treći", and the default is "N".
		FormField paralelniStudijFF = (FormField) ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij", "Paralelni studij", "", 4, values2, displayValues2, "N", false, this);
		addFormField(paralelniStudijFF, zavrsetakStudijStudSmjer.paralelniStudij);

		FormField oznOsobaFF = (FormField) new TextFormField("F.oznOsoba", "Mentor", "", 5, this);
		// The mentor code is a column of this row, while the name and surname that follow come
		// from the joined osobaUst.osoba row.
		addFormField(oznOsobaFF, zavrsetakStudijStudSmjer.oznOsoba);
		oznOsobaFF.setUserDefinedReportLongName("Mentor");

		FormField imeOsobaFF = (FormField) new TextFormField("F.imeOsoba", "Ime mentora", "", 7, this);
		addFormField(imeOsobaFF, zavrsetakStudijStudSmjer.osobaUst.osoba.imeOsoba);
		imeOsobaFF.setUserDefinedReportLongName("Ime mentora");

		FormField prezOsobaFF = (FormField) new TextFormField("F.prezOsoba", "Prezime mentora", "", 7, this);
		addFormField(prezOsobaFF, zavrsetakStudijStudSmjer.osobaUst.osoba.prezOsoba);
		prezOsobaFF.setUserDefinedReportLongName("Prezime mentora");

		FormField oznOsoba2FF = (FormField) new TextFormField("F.oznOsoba2", "Mentor 2", "", 5, this);
		// The second mentor mirrors the first: the code comes from this row, and the names come
		// through osobaUst2.osoba.
		addFormField(oznOsoba2FF, zavrsetakStudijStudSmjer.oznOsoba2);
		oznOsoba2FF.setUserDefinedReportLongName("Mentor 2");

		FormField imeOsoba2FF = (FormField) new TextFormField("F.imeOsoba2", "Ime mentora 2", "", 7, this);
		addFormField(imeOsoba2FF, zavrsetakStudijStudSmjer.osobaUst2.osoba.imeOsoba);
		imeOsoba2FF.setUserDefinedReportLongName("Ime mentora 2");
		// Only the second mentor's name fields get a short report name, because their bound
		// members carry the same names, imeOsoba and prezOsoba, as the first mentor's.
		imeOsoba2FF.setUserDefinedReportShortName("imeOsoba2");

		FormField prezOsoba2FF = (FormField) new TextFormField("F.prezOsoba2", "Prezime mentora 2", "", 7, this);
		addFormField(prezOsoba2FF, zavrsetakStudijStudSmjer.osobaUst2.osoba.prezOsoba);
		prezOsoba2FF.setUserDefinedReportLongName("Prezime mentora 2");
		prezOsoba2FF.setUserDefinedReportShortName("prezOsoba2");

		String[] ulogaOsoba2Values = { "M", "K", "S", "R" };
		String[] displayUlogaOsoba2 = { "mentor", "komentor", "sumentor", "suradnik na zavr./dipl. zadatku" };
		// "M", "K", "S" and "R" map by index to the four roles, and the empty default leaves the
		// role unselected.
		FormField ulogaOsoba2FF = (FormField) ComboBoxFormFieldFactory.createComboBoxFormField("F.ulogaOsoba2", "Uloga mentora 2", "", 8, ulogaOsoba2Values, displayUlogaOsoba2, "", true, this);
		addFormField(ulogaOsoba2FF, zavrsetakStudijStudSmjer.ulogaOsoba2);
		ulogaOsoba2FF.setUserDefinedReportLongName("Uloga mentora 2");

		FormField rbrTemaFF = (FormField) new TextFormField("F.rbrTema", "Rbr. teme", "", 2, this);
		addFormField(rbrTemaFF, zavrsetakStudijStudSmjer.rbrTema, false);

		FormField naslovTemaFF = (FormField) new TextFormField("F.naslovTema", "Naslov teme", "", 30, this);
		// The topic title is reached through diplTemaPrijedlogSmjer.diplTema, while the topic's
		// ordinal is a column of this row.
		addFormField(naslovTemaFF, zavrsetakStudijStudSmjer.diplTemaPrijedlogSmjer.diplTema.naslovTema, false);

		FormField datumDodjelaTemaFF = (FormField) new TextFormField("F.datumDodjelaTema", "Datum dodjele teme", "", 7, this);
		addFormField(datumDodjelaTemaFF, zavrsetakStudijStudSmjer.datumDodjelaTema);
		datumDodjelaTemaFF.setUserDefinedReportLongName("Datum dodjele teme");

		FormField sifPredFF = (FormField) new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, zavrsetakStudijStudSmjer.sifPred, false);

		FormField predNazPredFF = (FormField) new TextFormField("F.predNazPred", "Naziv predmeta", "", 26, this);
		// The course name comes from the predZaDiplStud row, next to the course code stored on
		// this row.
		addFormField(predNazPredFF, zavrsetakStudijStudSmjer.predZaDiplStud.nazPred, false);

		FormField sifZnanstvenoPodrucjeFF = (FormField) new TextFormField("F.sifZnanstvenoPodrucje", "Znanstveno područje", "", 6, this);
		addFormField(sifZnanstvenoPodrucjeFF, zavrsetakStudijStudSmjer.sifZnanstvenoPodrucje, false);

		FormField oznZnanstvenoPodrucjeFF = (FormField) new TextFormField("F.oznZnanstvenoPodrucje", "Oznaka zn. područja", "", 8, this);
		addFormField(oznZnanstvenoPodrucjeFF, zavrsetakStudijStudSmjer.znanstvenoPodrucje.oznZnanstvenoPodrucje, false);

		FormField nazZnanstvenoPodrucjeFF = (FormField) new TextFormField("F.nazZnanstvenoPodrucje", "Naziv zn. područja", "", 40, this);
		addFormField(nazZnanstvenoPodrucjeFF, zavrsetakStudijStudSmjer.znanstvenoPodrucje.nazZnanstvenoPodrucje, false);

		// Unlike the fixed-list combos above, this one takes its options from the
		// vrZnanstvenoPodrucje catalog, keyed by sifVrZnanstvenoPodrucje, showing
		// nazVrZnanstvenoPodrucje, and ordered by that key with "DESC". It binds to the code held
		// on znanstvenoPodrucje, not to the catalog's own key member.
		ComboBoxFormField sifVrZnanstvenoPodrucjeFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField("F.sifVrZnanstvenoPodrucje", "Naziv vrste zn. područja", "", 7,
				zavrsetakStudijStudSmjer.znanstvenoPodrucje.vrZnanstvenoPodrucje.sifVrZnanstvenoPodrucje,
				zavrsetakStudijStudSmjer.znanstvenoPodrucje.vrZnanstvenoPodrucje.nazVrZnanstvenoPodrucje,
				true, false,
				new WrapperField[] {zavrsetakStudijStudSmjer.znanstvenoPodrucje.vrZnanstvenoPodrucje.sifVrZnanstvenoPodrucje},
				new String[] {"DESC"},
				null,
				this);
		addFormField(sifVrZnanstvenoPodrucjeFF, zavrsetakStudijStudSmjer.znanstvenoPodrucje.sifVrZnanstvenoPodrucje, false);

		FormField datumPredajaRadFF = (FormField) new TextFormField("F.datumPredajaRad", "Datum predaje rada", "", 7, this);
		addFormField(datumPredajaRadFF, zavrsetakStudijStudSmjer.datumPredajaRad);
		datumPredajaRadFF.setUserDefinedReportLongName("Datum predaje rada");

		FormField sifOcjenaDiplRadFF = (FormField) new TextFormField("F.sifOcjenaDiplRad", "Šifra ocjene", "", 2, this);
		// The grade code is added with the four-argument overload, and the short grade text in the
		// next field is shown separately.
		addFormField(sifOcjenaDiplRadFF, zavrsetakStudijStudSmjer.sifOcjenaDiplRad, false, true);

		FormField kratOcjenaDiplRadZaVUFF = (FormField) new TextFormField("F.kratOcjenaDiplRadZaVU", "Ocjena rada", "", 3, this);
		addFormField(kratOcjenaDiplRadZaVUFF, zavrsetakStudijStudSmjer.kratOcjenaDiplRadZaVU);
		kratOcjenaDiplRadZaVUFF.setUserDefinedReportLongName("Ocjena rada");

		FormField rbrObranaFF = (FormField) new TextFormField("F.rbrObrana", "Rbr.obrane", "", 3, this);
		addFormField(rbrObranaFF, zavrsetakStudijStudSmjer.rbrObrana);
		rbrObranaFF.setUserDefinedReportLongName("Rbr.obrane");

		FormField datumObranaFF = (FormField) new TextFormField("F.datumObrana", "Datum obrane", "", 7, this);
		addFormField(datumObranaFF, zavrsetakStudijStudSmjer.datumObrana);
		datumObranaFF.setUserDefinedReportLongName("Datum obrane");

		FormField brZapisnikFF = (FormField) new TextFormField("F.brZapisnik", "Broj zapisnika", "", 15, this);
		addFormField(brZapisnikFF, zavrsetakStudijStudSmjer.brZapisnik);
		brZapisnikFF.setUserDefinedReportLongName("Broj zapisnika");

		FormField sifOcjenaDiplObranaUkFF = (FormField) new TextFormField("F.sifOcjenaDiplObranaUk", "Šifra ukupne ocjene obrane", "", 2, this);
		// The same code-plus-text pairing as the thesis grade is repeated for the overall defence
		// grade.
		addFormField(sifOcjenaDiplObranaUkFF, zavrsetakStudijStudSmjer.sifOcjenaDiplObranaUk, false, true);

		FormField kratOcjenaDiplObranaUkZaVUFF = (FormField) new TextFormField("F.kratOcjenaDiplObranaUkZaVU", "Ukupna ocjena obrane", "", 3, this);
		addFormField(kratOcjenaDiplObranaUkZaVUFF, zavrsetakStudijStudSmjer.kratOcjenaDiplObranaUkZaVU);
		kratOcjenaDiplObranaUkZaVUFF.setUserDefinedReportLongName("Ukupna ocjena obrane");
	}

	/**
	 * Is action permitted
	 */
	@Override
	protected boolean isActionPermittedMD(String name) {
		// Action names are matched by their full label text, including the key hint, so the
		// insert, change and delete actions are refused and the grid stays read-only. A label that
		// differs in any character is not matched and falls through to the superclass. A null name
		// throws here.
		if ( name.equals("Unesi (F8)") ||
				name.equals("Izmijeni (F9)") ||
				name.equals("Obriši (F3)") ) {
			return false;
		}

		// Every other action is left to the superclass's rules.
		return super.isActionPermittedMD(name);
	}
}
