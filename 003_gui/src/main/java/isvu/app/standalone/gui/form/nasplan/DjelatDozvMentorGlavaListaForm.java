/*
 * Grid list of mentor header records that uses the same wrapper class and attach pattern as the
 * single-record header form. It shows one column each for the institution code and name, the
 * mentor code, and the mentor's first and last name. The fetch fields list the wrapper itself plus
 * the three joined columns, so fetching a row also fills the organisational-unit name and the
 * person's names.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.nasplan.DjelatDozvMentorGlavaWrapper;

public class DjelatDozvMentorGlavaListaForm extends GridForm {
	
	protected DjelatDozvMentorGlavaWrapper djelatDozvMentorGlava;

	public DjelatDozvMentorGlavaListaForm(FormFrame frame) {		
		super(frame);
		// The wrapper must be created before setDefaultFormFields binds columns to its members,
		// and addToForm runs only after all fields are added.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	public void setDefaultWrapper() {
			RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
			rwec.setAttachPattern("/djelatDozvMentorGlava/mentorAllOsobaUstPub/allOsobaPub|/djelatDozvMentorGlava/orgJed");
			setWrapper(djelatDozvMentorGlava = new DjelatDozvMentorGlavaWrapper(rwec));
			djelatDozvMentorGlava.setDefaultOrderBy();

			setFetchFields(
					new Object[] {
							djelatDozvMentorGlava,
							djelatDozvMentorGlava.orgJed.nazOrgJed,
							djelatDozvMentorGlava.mentorAllOsobaUstPub.allOsobaPub.imeOsoba,
							djelatDozvMentorGlava.mentorAllOsobaUstPub.allOsobaPub.prezOsoba
					}
							);
	}

	public void setDefaultFormFields() {

		// The field names match the header form except for the mentor column, which is named
		// F.oznOsoba here rather than F.oznMentor.
		FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta", "", 18, this);
		addFormField(sifVUFF, djelatDozvMentorGlava.sifVU);

		FormField nazVUFF = new TextFormField("F.nazVU", "Naziv visokog učilišta", "", 25, this);
		addFormField(nazVUFF, djelatDozvMentorGlava.orgJed.nazOrgJed);
		
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Mentor", "", 8, this);
		addFormField(oznOsobaFF, djelatDozvMentorGlava.oznMentor);
		
		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "", 15, this);
		addFormField(imeOsobaFF, djelatDozvMentorGlava.mentorAllOsobaUstPub.allOsobaPub.imeOsoba);
		
		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime", "", 20, this);
		addFormField(prezOsobaFF, djelatDozvMentorGlava.mentorAllOsobaUstPub.allOsobaPub.prezOsoba);

	}
	
}
