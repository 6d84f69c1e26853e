/*
 * Lists exam rule rows of PraviloIspitPovWrapper as grid columns, one per bound field, including
 * names joined from the study and its org units. The constructor builds the wrapper and fetch
 * list, then the columns, then calls addToForm. Academic years show only their first year, and no
 * insert or update hooks are defined, so the second years are not filled here as they are in the
 * detail form.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.ispit.PraviloIspitPovWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Grid counterpart of the detail form. Field names such as F.sifSmjer match that form, but column
 * widths and labels differ.
 */
public class PraviloIspitPovListaForm extends GridForm {
	
	protected PraviloIspitPovWrapper praviloIspitPov;

	public PraviloIspitPovListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}

	/**
	 * Unlike the detail form's explicit institution, study and year order, the rows here take the
	 * wrapper's default order.
	 */
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/praviloIspitPov/smjer/orgjed|" +
				"/praviloIspitPov/smjer/orgJed/genOrgJed");
		setWrapper(praviloIspitPov = new PraviloIspitPovWrapper(rwec));

		praviloIspitPov.setDefaultOrderBy();		
		// Lists the wrapper itself plus the five joined columns the grid binds below: the two
		// org-unit names and the study's name, delivery mode and enrolment model.
		setFetchFields(new Object[] {
				praviloIspitPov,
				praviloIspitPov.smjer.orgJed.nazOrgJed, praviloIspitPov.smjer.orgJed.genOrgJed.nazOrgJed,
				praviloIspitPov.smjer.nazSmjer, praviloIspitPov.smjer.nacinIzvedbe, praviloIspitPov.smjer.modelStudij
		});
		
	}
	
	/**
	 * Columns appear in the order they are added. Only the first year of each academic-year pair
	 * is bound, so F.akGodinaOd2, F.akGodinaDo2 and F.zaUpisaneOdAkGodina2 do not exist here.
	 */
	public void setDefaultFormFields() {
		FormField sifPraviloIspitPovFF = new TextFormField("F.sifPraviloIspitPov", 
				"\u0160ifra pravila", "", 4, this);
		addFormField(sifPraviloIspitPovFF, praviloIspitPov.sifPraviloIspitPov, false, true);

		FormField sifVUFF = new TextFormField("F.sifVU", 
								"Visoko u\u010dili\u0161te", "", 13, this);
		addFormField(sifVUFF, praviloIspitPov.sifVU);
		
		FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", 
								"Naziv visokog u\u010dili\u0161ta", "", 30, this);
		addFormField(orgJedNazOrgJedFF, praviloIspitPov.smjer.orgJed.nazOrgJed);

		FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", 
								"Naziv generi\u010dkog VU", "", 20, this);
		addFormField(orgJedNazGenOrgJedFF, praviloIspitPov.smjer.orgJed.genOrgJed.nazOrgJed);
		
		FormField sifSmjerFF = new TextFormField("F.sifSmjer", 
								"\u0160ifra studija", "", 12, this);
		addFormField(sifSmjerFF, praviloIspitPov.sifSmjer);
		
		FormField smjerNazSmjerFF = new TextFormField("F.smjerNazSmjer", 
								"Naziv studija", "", 30, this);
		addFormField(smjerNazSmjerFF, praviloIspitPov.smjer.nazSmjer);

		
		String[] valuesNacIzv =         new String[] {"R", "I", "Z", "C"};
		String[] displayValuesNacIzv =  new String[] {"Redovni", "Izvanredni", "Razlikovni", "Cjelo\u017eivotno u\u010denje"};
		FormField smjerNacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.smjerNacinIzvedbe", 
								"Na\u010din izvedbe studija", "", 17, valuesNacIzv, displayValuesNacIzv, 
								"R", false, this);
		addFormField(smjerNacinIzvedbeFF, praviloIspitPov.smjer.nacinIzvedbe);

		
		String[] valModel =     new String[] {"1","2"};
		String[] dispValModel = new String[] {"Prema nastavnom programu", "Upis predmeta prema preduvjetima"};
		FormField modelStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudij", 
												"Model upisa", "", 30, valModel, 
												dispValModel,
												"N", true, this);
		addFormField(modelStudijFF, praviloIspitPov.smjer.modelStudij);

		FormField akGodinaOdFF = new TextFormField("F.akGodinaOd", 
								"Vrijedi od ak. god.", "", 4, this);
		addFormField(akGodinaOdFF, praviloIspitPov.akGodinaOd);

		FormField akGodinaDoFF = new TextFormField("F.akGodinaDo", 
								"Vrijedi do ak. god.", "", 4, this);
		addFormField(akGodinaDoFF, praviloIspitPov.akGodinaDo);

		String[] values =         new String[] {"D", "N"};
		String[] displayValues =  new String[] {"Da", "Ne"};
		
		ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
		
		// GUI version 1 gets a two-wide Da/Ne combo with no icons. Any other version gets a
		// three-wide combo with yesIcon for "D" and noIcon for "N".
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField zaSveFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaSve",
									"Pravilo se primjenjuje na sve studente", "", 2, values, displayValues,
									"N", false, this);
			addFormField(zaSveFF, praviloIspitPov.zaSve);
			// zaSve cannot be changed on update in either branch, matching the detail form.
			zaSveFF.setUpdateEnabled(false);
		} else {
			FormField zaSveFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.zaSve",
									"Pravilo se primjenjuje na sve studente", "", 3, values, displayValues,
									new Icon[] {yesIcon, noIcon}, "N", false, false, this);
			addFormField(zaSveFF, praviloIspitPov.zaSve);
			zaSveFF.setUpdateEnabled(false);
		}
		
		// Shown without the "/" suffix used in the detail form, since only the first year is
		// listed.
		FormField zaUpisaneOdAkGodinaFF = new TextFormField("F.zaUpisaneOdAkGodina", 
								"Pravilo se primjenjuje na upisane od ak. god.", "", 4, this);
		addFormField(zaUpisaneOdAkGodinaFF, praviloIspitPov.zaUpisaneOdAkGodina);
		
		String[] valuesDN =        new String[] {"D", "N"};
		String[] displayValuesDN = new String[] {"Da", "Ne"};
		// Same version split as zaSve, but this column stays editable on update.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			FormField genRjesBrojIspitFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.genRjesBrojIspit", 
													"Generiraju se rje\u0161enja o broju ispita prilikom upisa", "", 2, valuesDN, 
													displayValuesDN, "N", false, this);
			addFormField(genRjesBrojIspitFF, praviloIspitPov.genRjesBrojIspit);
		} else {
			FormField genRjesBrojIspitFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.genRjesBrojIspit", 
													"Generiraju se rje\u0161enja o broju ispita prilikom upisa", "", 3, valuesDN, 
													displayValuesDN, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
			addFormField(genRjesBrojIspitFF, praviloIspitPov.genRjesBrojIspit);
		}
		
	}

	
}
