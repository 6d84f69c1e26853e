/*
 * Lists course attendance rows from CPPrisustvoTecaju with the course end date and place of the
 * course taken from the attached CPTecaj row. No condition restricts the rows beyond the default
 * ordering and whatever the user queries. Insert, update and delete are all refused by
 * isActionPermittedMD, so the grid can only be read. The constructor builds the wrapper, then the
 * fields, then the layout, because the fields read wrapper members.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.admin.CPPrisustvoTecajuWrapper;

public class CPPrisustvoTecajuListaForm extends GridForm {
    // wrapper polja
    protected CPPrisustvoTecajuWrapper cPPrisustvoTecaju;

    public CPPrisustvoTecajuListaForm(FormFrame frame) {
        this(frame, null);
    }

    public CPPrisustvoTecajuListaForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
    	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// The course must be attached here, because setDefaultFormFields shows
		// CPTecaj.datumTecajDo and CPTecaj.opisMjestoTecaj.
		rwec.setAttachPattern("/cPPrisustvoTecaju/CPTecaj|/cPPrisustvoTecaju/osoba");
        setWrapper(
                cPPrisustvoTecaju = new CPPrisustvoTecajuWrapper(rwec));

         cPPrisustvoTecaju.setDefaultOrderBy();
         // Only the two course columns shown in the grid are fetched from CPTecaj, in addition to
         // the attendance row itself.
         setFetchFields(new Object[]{cPPrisustvoTecaju, cPPrisustvoTecaju.CPTecaj.datumTecajDo, cPPrisustvoTecaju.CPTecaj.opisMjestoTecaj});

    }

    public void setDefaultFormFields() {
    	// The person code column has an empty label, unlike the other columns.
    	FormField oznOsobaFF = new TextFormField("F.oznOsoba", "", "", 4, this);
        addFormField(oznOsobaFF, cPPrisustvoTecaju.oznOsoba);

    	FormField appNameFF = new TextFormField("F.appName", "Ime aplikacije", "", 15, this);
        addFormField(appNameFF, cPPrisustvoTecaju.appName);

    	FormField datumTecajOdFF = new TextFormField("F.datumTecajOd", "Početak tečaja", "", 7, this);
        addFormField(datumTecajOdFF, cPPrisustvoTecaju.datumTecajOd);

		FormField CPTecajDatumTecajDoFF = new TextFormField("F.CPTecajDatumTecajDo", "Kraj tečaja", "", 7, this);
        addFormField(CPTecajDatumTecajDoFF, cPPrisustvoTecaju.CPTecaj.datumTecajDo);

		FormField CPTecajOpisMjestoTecajFF = new TextFormField("F.CPTecajOpisMjestoTecaj", "Opis mjesta tečaja", "", 30, this);
        addFormField(CPTecajOpisMjestoTecajFF, cPPrisustvoTecaju.CPTecaj.opisMjestoTecaj);
    }
	/**
	 * Actions are matched by their exact label text, so a change in a label would let that action
	 * through to the superclass check.
	 */
	protected boolean isActionPermittedMD(String action){
          if (action.equals("Obriši (F3)")){
                return false;
          }
          if (action.equals("Izmijeni (F9)")){
                return false;
          }
          if (action.equals("Unesi (F8)")){
			return false;
	  }
		return super.isActionPermittedMD(action);
	}

}
