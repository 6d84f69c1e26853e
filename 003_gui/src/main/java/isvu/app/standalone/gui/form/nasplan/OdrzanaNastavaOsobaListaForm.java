/*
 * Grid of the people who held a delivered teaching session. Each row is joined to its session, to
 * the person who taught it and to the person who was replaced. The form lives in a frame next to a
 * header form "grupaZaNastPredGlava" and a session grid "odrzanaNastavaLista", and reads their
 * current values to build SQL filters, defaults and a lock check. The constructor must build the
 * wrapper before the fields, because every field binds to a wrapper column.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.OsobaLookupUtilities;
import isvu.db.wrapper.nasplan.OdrzanaNastavaOsobaWrapper;
import isvu.db.wrapper.nasprog.GrupaZaNastPredGlavaWrapper;

import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class OdrzanaNastavaOsobaListaForm extends GridForm {

	/**
	 * Row wrapper for this grid. The form fields and the query hooks reach the joined session and
	 * person columns through it.
	 */
	protected OdrzanaNastavaOsobaWrapper odrzanaNastavaOsoba;
	protected List lastRows;
	
    public OdrzanaNastavaOsobaListaForm(FormFrame frame, String title) {
        // The order matters: addFormField needs odrzanaNastavaOsoba, so setDefaultWrapper must run
        // before setDefaultFormFields, and both must run before addToForm.
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }


    public OdrzanaNastavaOsobaListaForm(FormFrame frame) {
    	this(frame, null);
    }
  

    public void setDefaultWrapper() {

    	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    	// Joins the session, the person who taught it and the replaced person. These are the same
    	// three sub-wrappers listed in setFetchFields, so their columns come back with each row.
    	rwec.setAttachPattern("/odrzanaNastavaOsoba/odrzanaNastava|/odrzanaNastavaOsoba/osobaOdrzala|/odrzanaNastavaOsoba/osobaZamijenjena");
    	
        odrzanaNastavaOsoba = new OdrzanaNastavaOsobaWrapper(rwec);
        setWrapper(odrzanaNastavaOsoba);
        odrzanaNastavaOsoba.setDefaultOrderBy();
        setFetchFields(new Object[] {
            odrzanaNastavaOsoba,
            odrzanaNastavaOsoba.odrzanaNastava,
            odrzanaNastavaOsoba.osobaOdrzala,
            odrzanaNastavaOsoba.osobaZamijenjena
        });
    }


    public void setDefaultFormFields() {

        FormField sifOdrzanaNastavaFF = new TextFormField ("F.sifOdrzanaNastava", "Održana nastava", "", 1, this);
        addFormField(sifOdrzanaNastavaFF, odrzanaNastavaOsoba.sifOdrzanaNastava, false, true);

        FormField oznOsobaOdrzalaNastavuFF = new TextFormField ("F.oznOsobaOdrzalaNastavu", "Izvođač", "", 5, this);
        addFormField(oznOsobaOdrzalaNastavuFF, odrzanaNastavaOsoba.oznOsobaOdrzalaNastavu);
        
        FormField imeOsobaOdrzalaFF = new TextFormField ("F.imeOsobaOdrzalaNastavu", "Ime", "", 10, this);
        // Name and surname come from the joined osobaOdrzala, not from this table, so they are
        // filled only because of the attach pattern above.
        addFormField(imeOsobaOdrzalaFF, odrzanaNastavaOsoba.osobaOdrzala.imeOsoba);
        
        FormField prezOsobaOdrzalaFF = new TextFormField ("F.prezOsobaOdrzalaNastavu", "Prezime", "", 10, this);
        addFormField(prezOsobaOdrzalaFF, odrzanaNastavaOsoba.osobaOdrzala.prezOsoba);

        FormField oznOsobaZamjenjenaFF = new TextFormField ("F.oznOsobaZamjenjena", "Zamijenjen/a", "", 5, this);
        addFormField(oznOsobaZamjenjenaFF, odrzanaNastavaOsoba.oznOsobaZamjenjena);

        FormField imeOsobaZamjenjenaFF = new TextFormField ("F.imeOsobaZamjenjena", "Ime - zamijenjen/a", "", 10, this);
        addFormField(imeOsobaZamjenjenaFF, odrzanaNastavaOsoba.osobaZamijenjena.imeOsoba);

        FormField prezOsobaZamjenjenaFF = new TextFormField ("F.prezOsobaZamjenjena", "Prezime - zamijenjen/a", "", 10, this);
        addFormField(prezOsobaZamjenjenaFF, odrzanaNastavaOsoba.osobaZamijenjena.prezOsoba);

        // These arrays and the icon array are parallel by index, so stored "D" shows as "Da" with
        // the accept icon and "N" shows as "Ne" with the error icon.
        String[] valuesDN = {"D", "N"};
        String[] displayValuesDN = {"Da", "Ne"};
        
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        
        FormField oznGostFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.oznGost", "Gost?", "", 3, valuesDN, displayValuesDN, new Icon[] {yesIcon, noIcon}, "N", false, false, this);
        addFormField(oznGostFF, odrzanaNastavaOsoba.oznGost);
                
        FormField brSatiPrisutanFF = new TextFormField ("F.brSatiPrisutan", "Držao/la sati", "", 10, this);
		addFormField(brSatiPrisutanFF, odrzanaNastavaOsoba.brSatiPrisutan);

    }
   

    protected boolean afterQueryCheck() 
    {
    	
    	// gw = dohvat wrappera forme grupaZaNastPredGlava
    	GrupaZaNastPredGlavaWrapper gw = (GrupaZaNastPredGlavaWrapper)((FreeForm)frame.getForm("grupaZaNastPredGlava")).getWrapper();

    	// If the header has a subject, its subject, izvedba and komponenta values are put into the
    	// call as quoted literals. Otherwise the call refers to the grupaZaNastPredGlava columns
    	// by name, so the count is computed per row against the joined header table.
    	if (!gw.sifPred.isNull())
    		odrzanaNastavaOsoba.odrzanaNastava.rasporedjenoStud.setSqlExpressionProcedure(
    				"getBrojRasporedjenihStudenata (--table--.sifOdrzanaNastava, " + 
    						gw.sifPred.getQuotedFormatted() + 
    						", " + 
    						gw.rbrIzvedba.getQuotedFormatted() + 
    						", " +
    						gw.rbrKompIzvPred.getQuotedFormatted() + 
    				")"
    		);
    	else 
    		odrzanaNastavaOsoba.odrzanaNastava.rasporedjenoStud.setSqlExpressionProcedure(
    				"getBrojRasporedjenihStudenata " + 
    				"(--table--.sifOdrzanaNastava, " + 
    				" grupaZaNastPredGlava.sifPred, " + 
    				"grupaZaNastPredGlava.rbrIzvedba, " + 
    				"grupaZaNastPredGlava.rbrKompIzvPred" + 
    				")"
    		);
    	
        // Always accepts the query; the hook only rewires the computed column.
        return true;
        
    }


    public void afterFieldInput_BeforeCheckIntegrities() {
    	
    	// Sibling forms are looked up by name in the shared frame. The names must match those the
    	// frame registers, and the casts fix their types.
    	GridForm odrzanaNastavaForm = ((GridForm)frame.getForm("odrzanaNastavaLista"));
    	FreeForm grupaZaNastPredGlavaForm = (FreeForm)frame.getForm("grupaZaNastPredGlava");

    	// Only the field that currently has focus gets its lookup, so each person field gets its
    	// own filter.
    	if (isFocusedField("F.oznOsobaOdrzalaNastavu")) {
    		
            // The teacher lookup offers only people listed in izvodjac for the header's subject,
            // and only those for whom osobaUstAktivnaNaDan returns 'D' for the session's
            // institution and date.
            OsobaLookupUtilities.decorateOsobaLookup (
            		getFormField("F.oznOsobaOdrzalaNastavu"), 
            		(ClassicFormFrame)frame, 
            		this, 
            		
             	    " AND vOsobaPub.oznOsoba IN (SELECT oznOsoba FROM izvodjac  WHERE sifPred = " + 
            		grupaZaNastPredGlavaForm.getFormField("F.sifPred").getWrapperField().getQuotedFormatted()
            		+ " ) AND osobaUstAktivnaNaDan (vOsobaPub.oznOsoba, " + 
            		
            		odrzanaNastavaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
            		+ ", " + 
            		odrzanaNastavaForm.getFormField("F.datumOdrzavanja").getWrapperField().getQuotedFormatted()
            		+ ") = 'D'"
    		);

    	}
    	

    	// The replaced person is not limited to izvodjac. Any person of the session's institution
    	// who is active on the session date is offered.
    	if (isFocusedField("F.oznOsobaZamjenjena")) {
    		
            OsobaLookupUtilities.decorateOsobaLookup (
            		getFormField("F.oznOsobaZamjenjena"), 
            		(ClassicFormFrame)frame, 
            		this, 
            		
            		" AND vOsobaPub.sifUstanova = " + 
            		odrzanaNastavaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted() 
            		+ " AND osobaUstAktivnaNaDan (vOsobaPub.oznOsoba, " + 
            		odrzanaNastavaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()
            		+ ", " + 
            		odrzanaNastavaForm.getFormField("F.datumOdrzavanja").getWrapperField().getQuotedFormatted()
            		+ ") = 'D'"
    		);

    	}
    	
    }
    
    @Override
    protected void beforeInsertRow() {
    		
    	// A new row starts with hours present equal to the selected session's trajanjeNastave; for
    	// example, a session lasting 2 gives brSatiPrisutan 2.0.
    	setValue(getFormField("F.brSatiPrisutan"), ((GridForm)frame.getForm("odrzanaNastavaLista")).getFormField("F.trajanjeNastave").getWrapperField().getDoubleValue());
    	// Pushes the wrapper values back into the displayed fields so the preset hours are visible
    	// in the new row.
    	wrapperToForm();
    }

	
    @Override
    protected boolean beforeUpdateCheck() {

         // When the selected session's oznIsplacenaSredstva is exactly "D", the change is refused
         // with a message. Any other value, including empty, falls through to the base check.
         if (((GridForm)frame.getForm("odrzanaNastavaLista")).getFormField("F.oznIsplacenaSredstva").getWrapperField().getFormatted().equals("D"))
        {
            setMessage("Akcije unosa, izmjene i brisanja zapisa o nastavniku koji je održao " +
            		"nastavu nisu dozvoljene, jer je održana nastava zaključana.");
            return false;
        }

   		return super.beforeUpdateCheck();

    }
    
 
}
