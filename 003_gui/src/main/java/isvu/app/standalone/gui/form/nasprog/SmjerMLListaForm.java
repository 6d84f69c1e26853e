/*
 * Builds a list form over SmjerMLWrapper rows. It creates the wrapper first, then binds the fetch
 * fields, the sort order and one form field per column, and finally lays the fields onto the form.
 * Each text field or combo box is paired with one wrapper field through addFormField, including
 * columns reached through related wrappers such as orgJed, razStudij or strucniNaziv. Multilingual
 * name fields come from the inherited ffieldsML list and the wrapper's getWfieldsML list, which
 * are read by the same index: the first is added under a plain label, the others later under
 * prefixed labels. One combo box is built differently depending on the GUI version reported by
 * GUIApplicationContext.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.common.MLListaForm;
import isvu.db.wrapper.common.RowWrapperML;
import isvu.db.wrapper.nasprog.SmjerMLWrapper;

import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class SmjerMLListaForm extends MLListaForm {
	/**
	 * Same object as the base wrapper, kept with its concrete type so its columns and related
	 * wrappers can be referenced directly; it is set in setDefaultWrapper.
	 */
	protected SmjerMLWrapper smjer;

	/**
	 * These three calls must stay in this order: the form fields bind to columns of smjer, so the
	 * wrapper must exist first, and addToForm places the fields only after all of them are
	 * defined.
	 */
	public SmjerMLListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
		// One assignment expression stores the new wrapper in smjer and passes it to setWrapper,
		// so both names refer to the same object.
		setWrapper(
		smjer =
			new SmjerMLWrapper());
		// Besides the wrapper itself, columns of related wrappers are fetched with each row, and
		// the name fields below bind to them.
		setFetchFields(
		new Object[] {
			smjer,
			smjer.orgJed.nazOrgJed,
			smjer.tipSmjer.nazTipSmjer,
			smjer.razStudij.nazRazStudij,
			smjer.razStudij.vrStudij.nazVrStudij,
			smjer.nadSmjer.nazSmjer,
			smjer.strucniNaziv.kratStrucniNaziv,
			smjer.strucniNaziv.nazStrucniNazivM
		}
		);
		// Rows are sorted by sifVU, then sifTipSmjer, then sifNadSmjer, and last by nazML_0.
		wrapper.setOrderBy(
		new WrapperField[] {
			smjer.sifVU,			
			smjer.sifTipSmjer,
			smjer.sifNadSmjer,
			smjer.nazML_0
		}
		);
	}
	
	public void setDefaultFormFields() {
		setDefaultFormFieldLength(30);
		// Sets up the multilingual entries for nazSmjer that the two loops below read from
		// ffieldsML, so it must run before them.
		definirajMLListe(
		new String[] {
			"nazSmjer"
			}
		);
		FormField sifVUFF =
			new TextFormField(
				"F.sifVU",
				"Visoko u\u010dili\u0161te",
				"",
				4,
				this);
		addFormField(sifVUFF,
			smjer.sifVU);
		FormField orgJedNazOrgJedFF =
			new TextFormField(
				"F.orgJedNazOrgJed",
				"Naziv visokog u\u010dili\u0161ta",
				"",
				42,
				this);
		addFormField(orgJedNazOrgJedFF,
			smjer.orgJed.nazOrgJed);
		FormField sifTipSmjerFF =
			new TextFormField(
				"F.sifTipSmjer",
				"\u0160ifra tipa smjera",
				"",
				2,
				this);
		addFormField(sifTipSmjerFF,
			smjer.sifTipSmjer);
		FormField nazTipSmjerFF =
			new TextFormField(
				"F.nazTipSmjerFF",
				"Naziv tipa smjera",
				"",
				20,
				this);
		addFormField(nazTipSmjerFF,
			smjer.tipSmjer.nazTipSmjer);
		FormField sifRazStudijFF =
			new TextFormField(
				"F.sifRazStudij",
				"Razina studija",
				"",
				2,
				this);
		addFormField(sifRazStudijFF,
			smjer.sifRazStudij);
		FormField nazRazStudijFF =
			new TextFormField(
				"F.nazRazStudij",
				"Naziv razine studija",
				"",
				10,
				this);
		addFormField(nazRazStudijFF,
			smjer.razStudij.nazRazStudij);
		FormField nazVrStudijFF =
			new TextFormField(
				"F.nazVrStudij",
				"Vrsta studija",
				"",
				10,
				this);
		addFormField(nazVrStudijFF,
			smjer.razStudij.vrStudij.nazVrStudij);
		FormField sifSmjerFF =
			new TextFormField(
				"F.sifSmjer",
				"\u0160ifra",
				"",
				4,
				this);
		addFormField(sifSmjerFF,
			smjer.sifSmjer);
			
		// adding multilanguage fields
		List wfieldsML = ((RowWrapperML)(Object)wrapper).getWfieldsML();
		// Handles only index 0 and relabels it Naziv, so the first language's name follows the
		// code field. This needs at least one entry in both lists, otherwise get(0) throws.
		for(int i = 0; i < 1; i++) {
			FormField otherLangFF = (FormField)ffieldsML.get(i);
			WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
			
			otherLangFF.getPreLabel().setText("Naziv");
			
			addFormField(otherLangFF, otherLangWf);		   
		}
		/***End adding multilanguage fields****/	
			
		FormField kratSmjerFF =
			new TextFormField(
				"F.kratSmjer",
				"Kratica",
				"",
				10,
				this);
		addFormField(kratSmjerFF,
			smjer.kratSmjer);
		String[] valNacinIzvedbe =
			new String[] {
				"R",
				"I",
				"Z",
				"C"
			};
		String[] dispValNacinIzvedbe =
			new String[] {
				"Redovni",
				"Izvanredni",
				"Razlikovni",
				"Cjelo\u017eivotno u\u010denje"
			};
		FormField nacinIzvedbeFF =
			hr.fer.zpm.app.standalone.gui.control.
			ComboBoxFormFieldFactory.
				createComboBoxFormField(
					"F.nacinIzvedbe",
					"Na\u010din izvedbe",
					"",
					8,
					valNacinIzvedbe,
					dispValNacinIzvedbe,
					"R",
					false,
					this);
		addFormField(nacinIzvedbeFF,
			smjer.nacinIzvedbe);
		FormField trajeElUstNastFF =
			new TextFormField(
				"F.trajeElUstNast",
				"Trajanje u semestrima",
				"",
				2,
				this);
		addFormField(trajeElUstNastFF,
			smjer.trajeElUstNast);
		FormField sifNadSmjerFF =
			new TextFormField(
				"F.sifNadSmjer",
				"\u0160ifra nadre\u0111enog elementa",
				"",
				4,
				this);
		addFormField(sifNadSmjerFF,
			smjer.sifNadSmjer);
		FormField nazNadSmjerFF =
			new TextFormField(
				"F.nazNadSmjer",
				"Naziv nadre\u0111enog elementa",
				"",
				42,
				this);
		addFormField(nazNadSmjerFF,
			smjer.nadSmjer.nazSmjer);
		FormField brElUpisPodFF =
			new TextFormField(
				"F.brElUpisPod",
				"Nasljednici se upisuju nakon semestara",
				"",
				2,
				this);
		addFormField(brElUpisPodFF,
			smjer.brElUpisPod);
		FormField sifStrucniNazivFF =
			new TextFormField(
				"F.sifStrucniNaziv",
				"\u0160ifra stru\u010dnog naziva",
				"",
				4,
				this);
		addFormField(sifStrucniNazivFF,
			smjer.sifStrucniNaziv);
		FormField kratStrucniNazivFF =
			new TextFormField(
				"F.kratStrucniNaziv",
				"Kratica stru\u010dnog naziva",
				"",
				11,
				this);
		addFormField(kratStrucniNazivFF,
			smjer.strucniNaziv.kratStrucniNaziv);
		FormField nazStrucniNazivMFF =
			new TextFormField(
				"F.nazStrucniNazivM",
				"Naziv stru\u010dnog naziva",
				"",
				30,
				this);
		addFormField(nazStrucniNazivMFF,
			smjer.strucniNaziv.nazStrucniNazivM);
			
		// Stored value 2 is shown as Da and 1 as Ne. Both branches below default to 1, so a new
		// row starts as Ne.
		String[] val21 =
			new String[] {
				"2",
				"1"
			};
		String[] dispValDaNe =
			new String[] {
				"Da",
				"Ne"
			};
		
		FormField upisParalelnogESSFF;
		
		// Version 1 gets a plain combo with width argument 2. Any other version gets a combo with
		// width argument 3 that also shows an icon for each choice, matched to val21 by position:
		// yesIcon goes with 2/Da and noIcon with 1/Ne.
		if (GUIApplicationContext.getGuiVersion()==1) {
			upisParalelnogESSFF =
				ComboBoxFormFieldFactory.
					createComboBoxFormField(
						"F.upisParalelnogESS",
						"Upisuje se paralelno s drugim elementom",
						"",
						2,
						val21,
						dispValDaNe,
						"1",
						false,
						this);
		} else {
			// combo with yes/no icons
			ImageIcon yesIcon =
				GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
			ImageIcon noIcon =
				GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

			upisParalelnogESSFF =
				ComboBoxFormFieldFactory.
					createComboBoxFormField(
						"F.upisParalelnogESS",
						"Upisuje se paralelno s drugim elementom",
						"",
						3,
						val21,
						dispValDaNe,
						new Icon[] {
							yesIcon,
							noIcon},
						"1",
						false,
						false,
						this);
		}
	
		addFormField(upisParalelnogESSFF,
			smjer.upisParalelnogESS);
		// D, J and R map in order onto the three display texts, and D is the default.
		String[] valPDS =
			new String[] {
				"D",
				"J",
				"R"
			};
		String[] dispValPDS =
			new String[] {
				"Studij izvodi jedna ustanova",
				"Zajedni\u010dki studij",
				"Zdru\u017eeni studij"
			};
		FormField izvodjenjeStudijaFF =
			hr.fer.zpm.app.standalone.gui.control.
			ComboBoxFormFieldFactory.
				createComboBoxFormField(
					"F.izvodjenjeStudija",
					"Izvo\u0111enje studija",
					"",
					10,
					valPDS,
					dispValPDS,
					"D",
					false,
					this);
		addFormField(izvodjenjeStudijaFF,
			smjer.izvodjenjeStudija);
		// Five codes map by position onto five texts, and D is the default. Unlike the earlier
		// combos, this one passes true as its boolean argument.
		String[] valPostojiVal =
			new String[] {
				"D",
				"Z",
				"P",
				"V",
				"N"
			};
		String[] valPostojiText =
			new String[] {
				"Diplomski",
				"Zavr\u0161ni",
				"Doktorski",
				"Specijalisti\u010dki",
				"Nema"
			};
		FormField postojiDiplZavIspitFF =
			hr.fer.zpm.app.standalone.gui.control.
			ComboBoxFormFieldFactory.
				createComboBoxFormField(
					"F.postojiDiplZavIspit",
					"Zavr\u0161ni/diplomski rad",
					"",
					12,
					valPostojiVal,
					valPostojiText,
					"D",
					true,
					this);
		addFormField(postojiDiplZavIspitFF,
			smjer.postojiDiplZavIspit);

		// adding multilanguage fields
		for(int i = 1; i < ffieldsML.size(); i++) {
			FormField otherLangFF = (FormField)ffieldsML.get(i);
			otherLangFF.getPreLabel().setText("Naziv-"+otherLangFF.getPreLabel().getText());
			WrapperField otherLangWf = (WrapperField)wfieldsML.get(i);
			
			addFormField(otherLangFF, otherLangWf);		   
		}
		/***End adding multilanguage fields****/
			
			
		String[] valNastavnikIndex =
			new String[] {
				"N",
				"I"
			};
		String[] dispValNastavnikIndex =
			new String[] {
				"Nositelj",
				"Izvo\u0111a\u010d"
			};
		FormField nastavnikIndexFF =
			ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.nastavnikIndex",
				"U indeksu se ispisuje",
				"", 
				7,
				valNastavnikIndex,
				dispValNastavnikIndex,
				"N",
				true,
				this
			);
		addFormField(nastavnikIndexFF,
			smjer.nastavnikIndex);

		// Value 1 maps to the first text and 2 to the second; 1 is the default.
		String[] valModel =
			new String[] {
				"1",
				"2"
			};
		String[] dispValModel =
			new String[] {
				"Prema nastavnom programu",
				"Upis predmeta prema preduvjetima"
			};
		FormField modelStudijFF =
			hr.fer.zpm.app.standalone.gui.control.
			ComboBoxFormFieldFactory.
				createComboBoxFormField(
					"F.modelStudij",
					"Model upisa",
					"",
					15,
					valModel,
					dispValModel,
					"1",
					false,
					this);
		addFormField(modelStudijFF,
			smjer.modelStudij);
			
		FormField sifStudProgFF =
			new TextFormField(
				"F.sifStudProg",
				"\u0160ifra studijskog programa u Mozvagu",
				"",
				4,
				this);
		addFormField(sifStudProgFF,
			smjer.sifStudProg);
			
		// Choices come from the jezik catalog, with oznJezik as the stored value and nazJezik as
		// the shown text, sorted ascending by oznJezik. The chosen value is written into
		// oznJezikIzvodjenjaStudija.
		ComboBoxFormField oznJezikIzvodjenjaStudijaFF = 
			CatalogComboBoxFormFieldHelper.createComboBoxFormField(
				"F.oznJezikIzvodjenjaStudija",
				"Jezik izvo\u0111enja studija",
				"", 
				10,
				smjer.jezik.oznJezik,
				smjer.jezik.nazJezik,
				true,
				false,	
				new WrapperField[] { smjer.jezik.oznJezik },
				new String[] { "ASC" }, 
				null,
				this
			);
		addFormField(oznJezikIzvodjenjaStudijaFF,
			smjer.oznJezikIzvodjenjaStudija);
		
		FormField komentarFF =
			new TextFormField(
				"F.komentar",
				"Komentar uz studij",
				"",
				50,
				this);
		addFormField(komentarFF,
			smjer.komentar);
	}
}
