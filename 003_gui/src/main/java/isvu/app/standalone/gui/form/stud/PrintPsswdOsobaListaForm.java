package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.PrintPsswdOsobaWrapper;

public class PrintPsswdOsobaListaForm extends GridForm {
	
	protected PrintPsswdOsobaWrapper printPsswdOsoba;
	
	public PrintPsswdOsobaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern(
				"/printPsswdOsoba/osobaMatOrgJed|" +
				"/printPsswdOsoba/osobaIzmjena|" +
				"/printPsswdOsoba/akStup/*|" +
				"/printPsswdOsoba/zvanje/*|" +
				"/printPsswdOsoba/strucniNaziv");
		setWrapper(printPsswdOsoba = new PrintPsswdOsobaWrapper(rwec));
		printPsswdOsoba.setDefaultOrderBy();
		System.out.println(printPsswdOsoba.getWrapperTree());
		// The fetch list names the root wrapper and akStup, the one related wrapper whose field
		// (kratAkStup) is bound below.
		setFetchFields(new Object[]{printPsswdOsoba, printPsswdOsoba.akStup});
	}
	
	public void setDefaultFormFields() {
		FormField sifMatUstanovaFF = new TextFormField("F.sifMatUstanova", "Matična ustanova", "",4,this);
		addFormField(sifMatUstanovaFF,printPsswdOsoba.sifMatUstanova);
		sifMatUstanovaFF.setDefaultToolTip("Šifra");
		FormField sifIzmjenaUstanovaFF = new TextFormField("F.sifIzmjenaUstanova", "Nadležna ustanova", "",4,this);
		addFormField(sifIzmjenaUstanovaFF,printPsswdOsoba.sifIzmjenaUstanova);
		sifIzmjenaUstanovaFF.setDefaultToolTip("Šifra");
		FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "",4,this);
		addFormField(oznOsobaFF,printPsswdOsoba.oznOsoba);
		FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime","",12,this);
		addFormField(imeOsobaFF,printPsswdOsoba.imeOsoba);
		FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime","",12,this);
		addFormField(prezOsobaFF,printPsswdOsoba.prezOsoba);
		FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Akademski stupanj", "",3,this);
		// Unlike the other columns, sifAkStup is added with the extra arguments false and true,
		// and its abbreviation column follows.
		addFormField(sifAkStupFF,printPsswdOsoba.sifAkStup,false,true);
		FormField kratAkStupFF = new TextFormField("F.kratAkStup", "Akademski stupanj", "",3,this);
		addFormField(kratAkStupFF,printPsswdOsoba.akStup.kratAkStup);
		
		new TextFormField("F.sifZvanje", "Zvanje", "",2,this);
	}
	
}
