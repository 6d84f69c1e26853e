/*
 * Shows many records linking a unit to a scientific field as a grid, one row each. The wrapper
 * fetches the joined orgjed and znanstvenoPodrucje rows, so their names can appear as columns.
 * Columns depend on Globals.g_prijeEura, read once in the constructor before the columns are
 * built. There are no change hooks, so every value shown is the stored value; nothing is
 * recalculated here, unlike the single-record form.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.ZnanstvenoPodrucjeOrgJedWrapper;

/**
 * Forma za slog tablice <i>znanstvenoPodrucjeOrgJed</i>.
 */
public class ZnanstvenoPodrucjeOrgJedListaForm extends GridForm {

    /**
     * Record buffer that the grid columns bind to; it is set in setDefaultWrapper before the
     * columns are created.
     */
    protected ZnanstvenoPodrucjeOrgJedWrapper znanstvenoPodrucjeOrgJed;
    
    // konverzija EUR
    boolean prijeEura=false;

    public ZnanstvenoPodrucjeOrgJedListaForm( FormFrame frame ) {
    	super( frame );
    	prijeEura = Globals.g_prijeEura;
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper( znanstvenoPodrucjeOrgJed = new ZnanstvenoPodrucjeOrgJedWrapper() );
        znanstvenoPodrucjeOrgJed.setDefaultOrderBy();
        // Fetch list of the main record and its two joins. The name columns below read
        // orgjed.nazOrgJed and the combo box reads znanstvenoPodrucje, so each depends on its join
        // being in this list.
        setFetchFields( new Object[]{ znanstvenoPodrucjeOrgJed
        	, znanstvenoPodrucjeOrgJed.orgjed
        	, znanstvenoPodrucjeOrgJed.znanstvenoPodrucje
        });
    }

    public void setDefaultFormFields() {
    	FormField sifOrgJedFF = new TextFormField( "F.sifOrgJed", "Visoko učilište", "", 4, this );
    	addFormField( sifOrgJedFF, znanstvenoPodrucjeOrgJed.sifOrgJed );
    	// The unit code can be entered on a new row but cannot be changed afterwards.
    	sifOrgJedFF.setUpdateEnabled(false);
    	sifOrgJedFF.setUserDefinedReportLongName( "Visoko učilište" );

    	FormField orgJedNazOrgJedFF = new TextFormField( "F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 21, this);
    	addFormField( orgJedNazOrgJedFF, znanstvenoPodrucjeOrgJed.orgjed.nazOrgJed);
    	orgJedNazOrgJedFF.setUserDefinedReportLongName( "Naziv" );

    	// Same choice list as the single-record form, limited to codes with
    	// sifvrznanstvenopodrucje equal to 1. It is created here with the two flags set to false
    	// rather than true.
    	FormField sifZnanstvenoPodrucjeFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
    			"F.sifZnanstvenoPodrucje",
    			"Znanstveno područje",
    			"", 20,
    			znanstvenoPodrucjeOrgJed.znanstvenoPodrucje.sifZnanstvenoPodrucje,
    			znanstvenoPodrucjeOrgJed.znanstvenoPodrucje.nazZnanstvenoPodrucje,
    			false, false,
    			new WrapperField[]{ znanstvenoPodrucjeOrgJed.znanstvenoPodrucje.nazZnanstvenoPodrucje },
    			new String[]{ "ASC" },
    			"select sifznanstvenopodrucje from znanstvenopodrucje where sifvrznanstvenopodrucje = 1"
    			,this );
    	addFormField( sifZnanstvenoPodrucjeFF, znanstvenoPodrucjeOrgJed.sifZnanstvenoPodrucje );
    	sifZnanstvenoPodrucjeFF.setDefaultToolTip( "Šifra znanstvenog područja" );

        FormField akGodinaOdFF = new TextFormField( "F.akGodinaOd", "U upotrebi od ak. godine", "", 4, this );
        addFormField( akGodinaOdFF, znanstvenoPodrucjeOrgJed.akGodinaOd );

        FormField akGodinaPrva2FF = new TextFormField( "F.akGodinaDo", "do ak. godine", "", 4, this );
        addFormField( akGodinaPrva2FF, znanstvenoPodrucjeOrgJed.akGodinaDo );
        akGodinaPrva2FF.setUserDefinedReportLongName( "do ak. godine" );
        
        // konverzija eur
    	if (prijeEura){
	        // Before the euro switch the amount is taken to be in kn, so only this column and the
	        // eur column are shown.
	        FormField puniIznosParticipacijeFF = new TextFormField( "F.maxIznosParticipacije", "Puni iznos participacije (kn)", "", 8, this);
	        addFormField( puniIznosParticipacijeFF, znanstvenoPodrucjeOrgJed.maxIznosParticipacije );
	        
    	}else{
    		
    		// After the switch the amount needs its currency column beside it, followed by the kn
    		// equivalent.
    		FormField puniIznosParticipacijeFF = new TextFormField( "F.maxIznosParticipacije", "Puni iznos participacije", "", 8, this);
	        addFormField( puniIznosParticipacijeFF, znanstvenoPodrucjeOrgJed.maxIznosParticipacije );
	
	        FormField oznValutaAkGodinaOdFF = new TextFormField( "F.oznValutaAkGodinaOd", "Valuta", "", 3, this );
	        addFormField( oznValutaAkGodinaOdFF, znanstvenoPodrucjeOrgJed.oznValutaAkGodinaOd );
	        
	        
	        FormField puniIznosParticipacijeKNFF = new TextFormField("F.maxIznosParticipacijeKN", "Puni iznos participacije (kn)", "", 8, this);
	        addFormField(puniIznosParticipacijeKNFF, znanstvenoPodrucjeOrgJed.maxIznosParticipacijeKN);
    	}
        
        // Added in both layouts, so the eur amount is always the last column.
        FormField puniIznosParticipacijeEURFF = new TextFormField("F.maxIznosParticipacijeEUR", "Puni iznos participacije (eur)", "", 8, this);
        addFormField(puniIznosParticipacijeEURFF, znanstvenoPodrucjeOrgJed.maxIznosParticipacijeEUR);

        
    }

}
