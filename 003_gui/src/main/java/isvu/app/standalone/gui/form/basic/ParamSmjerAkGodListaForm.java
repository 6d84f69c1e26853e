/*
 * Builds a grid form that lists ParamSmjerAkGodWrapper rows, joined through smjer, smjer.orgJed
 * and smjer.orgJed.genOrgJed. The constructor creates the wrapper, then binds text and combo-box
 * fields to its columns and to columns of those joined wrappers, then calls addToForm. The first
 * group of fields identifies a row and carries joined names, and the second group holds the
 * parameters. Which parameter fields exist depends on two checks:
 * GUIApplicationContext.getGuiVersion() chooses between plain and icon combo boxes, and
 * Globals.isPDS drops every field after genOslobPismeni.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ParamSmjerAkGodWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ParamSmjerAkGodListaForm extends GridForm {
	/**
	 * Assigned in setDefaultWrapper and read throughout setDefaultFormFields; it stays null until
	 * setDefaultWrapper has run.
	 */
	protected ParamSmjerAkGodWrapper paramSmjerAkGod;

	public ParamSmjerAkGodListaForm(FormFrame frame) {
		super(frame);

		// The order matters: setDefaultFormFields dereferences paramSmjerAkGod and its joined
		// members, so running it before setDefaultWrapper would throw a NullPointerException.
		setDefaultWrapper();
		setDefaultFormFields();

		// Runs last, once the wrapper and every form field have been registered.
		addToForm();
	}

	@Override
	public void setDefaultWrapper() {
		// Assigns the field and registers the same object as the form's wrapper in one expression,
		// so both names refer to one instance.
		setWrapper(paramSmjerAkGod = new ParamSmjerAkGodWrapper());

		// sortiranje po svim poljima iz osnove, post-order
		paramSmjerAkGod.setDefaultOrderBy();

		// Lists the base wrapper and each joined level down to genOrgJed. The fields below read
		// nazSmjer, nacinIzvedbe and modelStudij from smjer, and nazOrgJed from both orgJed and
		// genOrgJed, so each of those levels appears here.
		setFetchFields(new Object[] { paramSmjerAkGod, paramSmjerAkGod.smjer, paramSmjerAkGod.smjer.orgJed,
				paramSmjerAkGod.smjer.orgJed.genOrgJed });
	}

	@Override
	public void setDefaultFormFields() {
		// ===================================================================
		// fetch kriterij
		// ===================================================================

		FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(sifVUFF, paramSmjerAkGod.sifVU);

		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 28, this);
		// This name comes from a joined row: nazOrgJed of smjer.orgJed here, and of
		// smjer.orgJed.genOrgJed in the next field, which is why both levels are in the fetch
		// list.
		addFormField(orgJedNazOrgJedFF, paramSmjerAkGod.smjer.orgJed.nazOrgJed);

		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv generičkog VU", "", 15, this);
		addFormField(orgJedNazGenOrgJedFF, paramSmjerAkGod.smjer.orgJed.genOrgJed.nazOrgJed);

		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Studij", "", 4, this);
		addFormField(sifSmjerFF, paramSmjerAkGod.sifSmjer);

		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", "Naziv studija", "", 28, this);
		addFormField(smjerNazSmjerFF, paramSmjerAkGod.smjer.nazSmjer);

		// Codes and labels pair by index, so "Z" is shown as "Razlikovni" and "C" as "Cjeloživotno
		// učenje". When adding a code, keep both arrays aligned in length and order.
		String[] valuesNacIzv = { "R", "I", "Z", "C" };
		String[] displayValuesNacIzv = { "Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje" };
		// Bound to smjer.nacinIzvedbe rather than to a base column; the "R" argument is the first
		// code in valuesNacIzv.
		FormField smjerNacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerNacinIzvedbe",
				"Način izvedbe studija", "", 4, valuesNacIzv, displayValuesNacIzv, "R", false, this);
		addFormField(smjerNacinIzvedbeFF, paramSmjerAkGod.smjer.nacinIzvedbe);

		String[] valModel = { "1", "2" };
		String[] dispValModel = { "Prema nastavnom programu", "Upis predmeta prema preduvjetima" };
		FormField modelStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudij", "Model upisa", "",
				16, valModel, dispValModel, "N", true, this);
		addFormField(modelStudijFF, paramSmjerAkGod.smjer.modelStudij);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		// akGodina is the last field of the identifying group; every field after it binds to the
		// parameter columns of the base row.
		addFormField(akGodinaFF, paramSmjerAkGod.akGodina);

		// ===================================================================
		// polja osnove
		// ===================================================================

		FormField datumRokOdFF = new TextFormField("F.datumRokOd", "Datum OD kojeg se broje izlasci na ispit", "", 10,
				this);
		// Both dates are plain text fields of size 10 bound to base columns, and this form applies
		// no ordering check between datumRokOd and datumRokDo.
		addFormField(datumRokOdFF, paramSmjerAkGod.datumRokOd);

		FormField datumRokDoFF = new TextFormField("F.datumRokDo", "Datum DO kojeg se broje izlasci na ispit", "", 10,
				this);
		addFormField(datumRokDoFF, paramSmjerAkGod.datumRokDo);

		FormField dozvBrIzlazUAkGodinaFF = new TextFormField("F.dozvBrIzlazUAkGodina",
				"Dozvoljeni broj izlazaka na ispit iz predmeta u ak. godini", "", 2, this);
		addFormField(dozvBrIzlazUAkGodinaFF, paramSmjerAkGod.dozvBrIzlazUAkGodina);

		FormField dozvBrIzlazIzmedjuUpPredFF = new TextFormField("F.dozvBrIzlazIzmedjuUpPred",
				"Dozvoljeni broj izlazaka na ispit između dva upisa predmeta", "", 2, this);
		addFormField(dozvBrIzlazIzmedjuUpPredFF, paramSmjerAkGod.dozvBrIzlazIzmedjuUpPred);

		// vrijednosti za Da/Ne polja
		String[] valuesDaNe = { "D", "N" };
		// Shared by every Da/Ne combo below: "D" pairs with "Da" and "N" with "Ne". Every such
		// field passes one of these two codes as its default argument.
		String[] displayValuesDaNe = { "Da", "Ne" };

		// ikone za Da/Ne polja
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		// The icons are loaded once and reused. Each Icon array below lists yesIcon before noIcon
		// to match the order of valuesDaNe.
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

		// obicna lista ili lista s ikonama, ovisno o verziji GUI-ja
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField genOslobPismeniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.genOslobPismeni",
					"Generirati oslobođenje za prolaz na pismenom", "", 2, valuesDaNe, displayValuesDaNe, "N", false,
					this);
			addFormField(genOslobPismeniFF, paramSmjerAkGod.genOslobPismeni);
		} else {
			FormField genOslobPismeniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.genOslobPismeni",
					"Generirati oslobođenje za prolaz na pismenom", "", 3, valuesDaNe, displayValuesDaNe,
					new Icon[] { yesIcon, noIcon }, "N", false, false, this);
			addFormField(genOslobPismeniFF, paramSmjerAkGod.genOslobPismeni);
		}

		// When Globals.isPDS is true, no field from brojAkGodinaMinECTS onward is added, so the
		// form ends at genOslobPismeni.
		if (!Globals.isPDS) {

			FormField brojAkGodinaMinECTSFF = new TextFormField("F.brojAkGodinaMinECTS",
					"Broj ak. godina u kojima student mora osvojiti min. ECTS bodova", "", 1, this);
			// Free-text numeric parameters: the form passes only a size (1 here, 4 for
			// minECTSOsvojeno) and does no range checking of its own.
			addFormField(brojAkGodinaMinECTSFF, paramSmjerAkGod.brojAkGodinaMinECTS);

			FormField minECTSOsvojenoFF = new TextFormField("F.minECTSOsvojeno", "Min. broj osvojenih ECTS bodova", "",
					4, this);
			addFormField(minECTSOsvojenoFF, paramSmjerAkGod.minECTSOsvojeno);

			// obicna lista
			if (GUIApplicationContext.getGuiVersion() == 1) {
				// The three Da/Ne fields take the defaults N, D, N in both GUI branches, so a
				// change made in one branch must be repeated in the other.
				FormField obvUpisNepolPredFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.obvUpisNepolPred",
						"Obavezan ponovni upis nepoloženih predmeta", "", 2, valuesDaNe, displayValuesDaNe, "N", false,
						this);
				addFormField(obvUpisNepolPredFF, paramSmjerAkGod.obvUpisNepolPred);

				FormField nepolPredIstiSemUKvotiFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.nepolPredIstiSemUKvoti", "Nepoloženi predmeti ulaze u kvotu upisanih predmeta", "", 2,
						valuesDaNe, displayValuesDaNe, "D", false, this);
				addFormField(nepolPredIstiSemUKvotiFF, paramSmjerAkGod.nepolPredIstiSemUKvoti);

				FormField upPredPrijeNizISemFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.upPredPrijeNizISem", "U upisu su prioritetniji predmeti iz nižeg semestra", "", 2,
						valuesDaNe, displayValuesDaNe, "N", false, this);
				addFormField(upPredPrijeNizISemFF, paramSmjerAkGod.upPredPrijeNizISem);
			}

			// lista s ikonama
			else {
				FormField obvUpisNepolPredFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.obvUpisNepolPred",
						"Obavezan ponovni upis nepoloženih predmeta", "", 3, valuesDaNe, displayValuesDaNe,
						new Icon[] { yesIcon, noIcon }, "N", false, false, this);
				addFormField(obvUpisNepolPredFF, paramSmjerAkGod.obvUpisNepolPred);

				FormField nepolPredIstiSemUKvotiFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.nepolPredIstiSemUKvoti", "Nepoloženi predmeti ulaze u kvotu upisanih predmeta", "", 3,
						valuesDaNe, displayValuesDaNe, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
				addFormField(nepolPredIstiSemUKvotiFF, paramSmjerAkGod.nepolPredIstiSemUKvoti);

				FormField upPredPrijeNizISemFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.upPredPrijeNizISem", "U upisu su prioritetniji predmeti iz nižeg semestra", "", 3,
						valuesDaNe, displayValuesDaNe, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
				addFormField(upPredPrijeNizISemFF, paramSmjerAkGod.upPredPrijeNizISem);
			}

			// raspon semestara za upis predmeta
			String[] valuesRasponSem = { "1", "2" };
			// The codes pair with the labels by index: "1" goes with the first label and "2" with
			// the second, and the "1" argument selects the first.
			String[] displayValuesRasponSem = { "bez obzira kojoj nastavnoj godini pripada",
					"samo iz prve sljedeće nastavne godine" };
			FormField dozvRasponSemUppredFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.dozvRasponSemUppred",
					"Upis predmeta", "", 20, valuesRasponSem, displayValuesRasponSem, "1", false, this);
			addFormField(dozvRasponSemUppredFF, paramSmjerAkGod.dozvRasponSemUppred);

			FormField dozvBrUppredFF = new TextFormField("F.dozvBrUppred",
					"Dozvoljeni broj upisa predmeta (uključujući prvi upis)", "", 1, this);
			addFormField(dozvBrUppredFF, paramSmjerAkGod.dozvBrUppred);

			// obicna lista
			if (GUIApplicationContext.getGuiVersion() == 1) {
				FormField ekvivPredUDozvBrUpPredFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.ekvivPredUDozvBrUpPred", "Ukupan broj upisa predmeta obuhvaća ekvivalentne predmete", "",
						2, valuesDaNe, displayValuesDaNe, "D", false, this);
				addFormField(ekvivPredUDozvBrUpPredFF, paramSmjerAkGod.ekvivPredUDozvBrUpPred);
			}

			// lista s ikonama
			else {
				FormField ekvivPredUDozvBrUpPredFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.ekvivPredUDozvBrUpPred", "Ukupan broj upisa predmeta obuhvaća ekvivalentne predmete", "",
						3, valuesDaNe, displayValuesDaNe, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
				addFormField(ekvivPredUDozvBrUpPredFF, paramSmjerAkGod.ekvivPredUDozvBrUpPred);
			}

			// A plain text field of size 2 that sits between the two version-dependent Da/Ne
			// blocks, so it is added whatever the GUI version.
			FormField dozvBrUpPredZahtDoAkGodinaFF = new TextFormField("F.dozvBrUpPredZahtDoAkGodina",
					"Broj upisa predmeta na zahtjev studenta", "", 2, this);
			addFormField(dozvBrUpPredZahtDoAkGodinaFF, paramSmjerAkGod.dozvBrUpPredZahtDoAkGodina);

			// obicna lista
			if (GUIApplicationContext.getGuiVersion() == 1) {
				// Under GUI version 1, this branch adds three Da/Ne fields with defaults D, N, D.
				FormField upisGodinaBrucosFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisGodinaBrucos",
						"Brucoši upisuju predmete iz cijele godine", "", 2, valuesDaNe, displayValuesDaNe, "D", false,
						this);
				addFormField(upisGodinaBrucosFF, paramSmjerAkGod.upisGodinaBrucos);

				FormField dozvPromUpPredStudomatFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.dozvPromUpPredStudomat", "Dozvoljeno dodavanje predmeta pomoću Studomata", "", 2,
						valuesDaNe, displayValuesDaNe, "N", false, this);
				addFormField(dozvPromUpPredStudomatFF, paramSmjerAkGod.dozvPromUpPredStudomat);

				FormField mozeUpisStudijSRazredFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.mozeUpisStudijSRazred",
						"Omogući prvi upis na studij pomoću Studomata na temelju evidencije rezultata razredbenog", "",
						2, valuesDaNe, displayValuesDaNe, "D", false, this);
				addFormField(mozeUpisStudijSRazredFF, paramSmjerAkGod.mozeUpisStudijSRazred);
			}

			// lista s ikonama
			else {
				// The icon branch repeats the same three fields with the same codes and defaults
				// as the version 1 branch, then adds two more.
				FormField upisGodinaBrucosFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisGodinaBrucos",
						"Brucoši upisuju predmete iz cijele godine", "", 3, valuesDaNe, displayValuesDaNe,
						new Icon[] { yesIcon, noIcon }, "D", false, false, this);
				addFormField(upisGodinaBrucosFF, paramSmjerAkGod.upisGodinaBrucos);

				FormField dozvPromUpPredStudomatFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.dozvPromUpPredStudomat", "Dozvoljeno dodavanje predmeta pomoću Studomata", "", 3,
						valuesDaNe, displayValuesDaNe, new Icon[] { yesIcon, noIcon }, "N", false, false, this);
				addFormField(dozvPromUpPredStudomatFF, paramSmjerAkGod.dozvPromUpPredStudomat);

				FormField mozeUpisStudijSRazredFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.mozeUpisStudijSRazred",
						"Omogući prvi upis na studij pomoću Studomata na temelju evidencije rezultata razredbenog", "",
						3, valuesDaNe, displayValuesDaNe, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
				addFormField(mozeUpisStudijSRazredFF, paramSmjerAkGod.mozeUpisStudijSRazred);

				// These last two fields exist only in the icon branch, so under GUI version 1
				// obavioSveUplataBrucos and obavioSveNePlacaBrucosStudomat have no form field.
				FormField obavioSveUplataBrucosFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.obavioSveUplataBrucos",
						"Upisni list brucoša obavljen u cijelosti nakon uplate koja pokriva dospjela zaduženja", "", 3,
						valuesDaNe, displayValuesDaNe, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
				addFormField(obavioSveUplataBrucosFF, paramSmjerAkGod.obavioSveUplataBrucos);

				FormField obavioSveNePlacaBrucosStudomatFF = ComboBoxFormFieldFactory.createComboBoxFormField(
						"F.obavioSveNePlacaBrucosStudomat",
						"Upisni list brucoša koji ne plaća školarinu obavljen u cijelosti nakon upisa pomoću studomata",
						"", 3, valuesDaNe, displayValuesDaNe, new Icon[] { yesIcon, noIcon }, "D", false, false, this);
				addFormField(obavioSveNePlacaBrucosStudomatFF, paramSmjerAkGod.obavioSveNePlacaBrucosStudomat);
			}

		}
	}
}
