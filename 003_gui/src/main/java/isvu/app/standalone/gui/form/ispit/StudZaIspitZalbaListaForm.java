/*
 * Sets up a grid form that lists StudZaIspitZalbaWrapper records, joined through ispit to student,
 * course, exam-period and institution data. The constructor first installs the wrapper with its
 * sort order and fetch list. It then binds one form field per column to a wrapper field and
 * finally calls addToForm. setDefaultWrapper must run before setDefaultFormFields, because the
 * latter dereferences the studZaIspitZalba field that the former assigns.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.ispit.StudZaIspitZalbaWrapper;

public class StudZaIspitZalbaListaForm extends GridForm
{

	/**
	 * Assigned in setDefaultWrapper and used as the root from which every column path, such as
	 * ispit.rok.pred.nazPred, is reached; it is null until that method runs.
	 */
	protected StudZaIspitZalbaWrapper studZaIspitZalba;
	public StudZaIspitZalbaListaForm(FormFrame frame)
	{
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper()
	{
		// Assigns the field and hands the same object to the grid in one expression, so the form
		// and this subclass work on one wrapper instance.
		setWrapper(
			studZaIspitZalba = new StudZaIspitZalbaWrapper());
		// Rows sort by course name, then course short name, then student surname and first name,
		// so rows for one course stay together and are alphabetical by student.
		studZaIspitZalba.setOrderBy(new WrapperField[] {
			studZaIspitZalba.ispit.rok.pred.nazPred,
			studZaIspitZalba.ispit.rok.pred.kratPred,
			studZaIspitZalba.ispit.studVU.stud.prezStud,
			studZaIspitZalba.ispit.studVU.stud.imeStud
		});
		// The wrapper itself heads the list, followed by the joined student, institution,
		// exam-period and course fields that several columns below read.
		setFetchFields(new Object[] {
				studZaIspitZalba,
				studZaIspitZalba.ispit,
				studZaIspitZalba.ispit.studVU.mbrStudStari,
				studZaIspitZalba.ispit.studVU.stud.imeStud,
				studZaIspitZalba.ispit.studVU.stud.prezStud,
				studZaIspitZalba.ispit.studVU.orgJed.nazOrgJed,
				studZaIspitZalba.ispit.rok.oznPismeni,
				studZaIspitZalba.ispit.rok.oznZakljuc,
				studZaIspitZalba.ispit.rok.pred.nazPred,
				studZaIspitZalba.ispit.rok.pred.kratPred
			}
		);
	}
	/**
	 * Each field is created with this form as its last argument and then bound by addFormField to
	 * one wrapper field. Some use the overload with two boolean flags, the rest the two-argument
	 * form.
	 */
	public void setDefaultFormFields()
	{
		FormField JMBAGFF =
			new TextFormField("F.JMBAG", "JMBAG", "", 7, this);
		addFormField(JMBAGFF, studZaIspitZalba.JMBAG);

		FormField mbrStudStariFF =
			new TextFormField(
				"F.mbrStudStari",
				"Lokalni mbr.",
				"",
				10,
				this);
		addFormField(
			mbrStudStariFF,
			studZaIspitZalba.ispit.studVU.mbrStudStari,
			false,
			false);

		FormField imeStudFF =
			new TextFormField("F.imeStud", "Ime studenta", "", 12, this);
		addFormField(
			imeStudFF,
			studZaIspitZalba.ispit.studVU.stud.imeStud);

		FormField prezStudFF =
			new TextFormField(
				"F.prezStud",
				"Prezime studenta",
				"",
				17,
				this);
		addFormField(
			prezStudFF, studZaIspitZalba.ispit.studVU.stud.prezStud);

		FormField sifPredFF =
			new TextFormField("F.sifPred", "Predmet", "", 4, this);
		addFormField(sifPredFF, studZaIspitZalba.ispit.sifPred);
		
		FormField nazPredFF =
			new TextFormField(
				"F.nazPred",
				"Naziv predmeta",
				"",
				15,
				this);
		addFormField(nazPredFF, studZaIspitZalba.ispit.rok.pred.nazPred);

		FormField kratPredFF =
			new TextFormField("kratPred", "Kratica predmeta", "", 9, this);
		addFormField(
			kratPredFF,
			studZaIspitZalba.ispit.rok.pred.kratPred,
			false,
			false);

		FormField datumRokFF =
			new TextFormField("F.datumRok", "Datum roka", "", 7, this);
		addFormField(
			datumRokFF, studZaIspitZalba.ispit.datumRok, false, false);

		FormField oznVrstaRokFF =
			new TextFormField("F.oznVrstaRok", "Vrsta roka", "", 2, this);
		addFormField(
			oznVrstaRokFF,
			studZaIspitZalba.ispit.oznVrstaRok,
			false,
			false);

		// The stored codes N and D pair by index with the captions Ne and Da, and N is passed as
		// the combo's initial value for rok.oznZakljuc.
		String values[] = { "N", "D" };
		String displayValues[] = { "Ne", "Da" };

		FormField rokOznZakljucFF =
			ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.rokOznZakljuc",
				"Rok zaključan",
				"",
				2,
				values,
				displayValues,
				"N",
				false,
				this);
		addFormField(
			rokOznZakljucFF,
			studZaIspitZalba.ispit.rok.oznZakljuc,
			false,
			false);

		FormField sifVUFF =
			new TextFormField("F.sifVU", "Visoko učilište", "", 4, this);
		addFormField(
			sifVUFF,
			studZaIspitZalba.ispit.sifVU,
			false,
			false);

		FormField nazVUFF =
			new TextFormField(
				"F.nazVU",
				"Naziv visokog učilišta",
				"",
				14,
				this);
		addFormField(
			nazVUFF,
			studZaIspitZalba.ispit.studVU.orgJed.nazOrgJed,
			false,
			false);

		FormField rbrIzlazFF =
			new TextFormField("F.rbrIzlaz", "Rbr. izlaska na ispit", "", 2, this);
		addFormField(
			rbrIzlazFF,
			studZaIspitZalba.ispit.rbrIzlaz,
			true,
			false);

		FormField daRaspFF =
			new TextFormField("F.daRasp", "Raspoređen", "", 7, this);
		addFormField(
			daRaspFF, studZaIspitZalba.daRasp, false, true);

		FormField oznDjelPismeniFF =
			new TextFormField("F.oznDjelPismeni", "Ozn. djel.-pismeni", "", 5, this);
		addFormField(
			oznDjelPismeniFF,
			studZaIspitZalba.ispit.oznDjelPismeni);
			

		FormField imeDjelPismeniFF =
			new TextFormField("F.prezImeOsobaPismeni", "Djelatnik-pismeni", "", 10, this);
		addFormField(
			imeDjelPismeniFF,
			studZaIspitZalba.prezImeOsobaPismeni);

		FormField kratOcjenaZaVUFF =
			new TextFormField("F.kratOcjenaZaVU", "Ocjena-pismeni", "", 3, this);
		addFormField(
			kratOcjenaZaVUFF,
			studZaIspitZalba.kratOcjenaZaVU);

		
		// This combo offers only the code D, shown as Da. It is created with a different initial
		// value and boolean flag than the rok.oznZakljuc combo above.
		String reklamValues[] = { "D" };
		String reklamDisplayValues[] = { "Da" };

		FormField oznReklamFF =
			ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.oznReklam",
				"Reklam. uvažena",
				"",
				2,
				reklamValues,
				reklamDisplayValues,
				"",
				true,
				this);
		addFormField(
			oznReklamFF,
			studZaIspitZalba.ispit.oznReklam);

	}
}
