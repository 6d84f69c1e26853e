/*
 * Edits one record at a time that ties the unit in sifOrgJed to a scientific field, with a
 * participation amount and a range of academic years. The constructor reads the euro flag, builds
 * the wrapper, then lays out fields bound to that wrapper's columns; the flag decides which amount
 * fields exist. Before a query or insert, the unit fields are filled from Globals.temUstanova.
 * After each field change in insert or update mode, srediGodineiIznose recomputes the derived year
 * fields, the currency code and the converted amounts from whichever field has focus, then redraws
 * the form.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.basic.ZnanstvenoPodrucjeOrgJedWrapper;

import java.sql.SQLException;

/**
 * Forma za slog tablice <i>znanstvenoPodrucjeOrgJed</i>.
 */
public class ZnanstvenoPodrucjeOrgJedForm extends FreeForm {

    /**
     * Record buffer shared by every form field; it is created in setDefaultWrapper, so it must
     * exist before setDefaultFormFields binds fields to its columns.
     */
    protected ZnanstvenoPodrucjeOrgJedWrapper znanstvenoPodrucjeOrgJed;
    
    // konverzija EUR
    boolean prijeEura=false;
    
    /**
     * The order matters: prijeEura is copied from Globals.g_prijeEura first, because
     * setDefaultFormFields chooses its layout from it, and the wrapper must exist before the
     * fields bind to it. Changing the global later does not change a form that is already built.
     */
    public ZnanstvenoPodrucjeOrgJedForm( FormFrame frame ) {
    	super( frame );
    	prijeEura = Globals.g_prijeEura;
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        // Assigns the field and registers the same object as the form's wrapper in one step, so
        // both refer to one record.
        setWrapper( znanstvenoPodrucjeOrgJed = new ZnanstvenoPodrucjeOrgJedWrapper() );
        znanstvenoPodrucjeOrgJed.setDefaultOrderBy();
    }
    
    public void setDefaultFormFields() {
        // Width 4. With setUpdateEnabled(false) the unit code can be entered but not changed on an
        // existing record.
        FormField sifOrgJedFF = new TextFormField( "F.sifOrgJed", "Visoko učilište", "", 4, this);
        addFormField( sifOrgJedFF, znanstvenoPodrucjeOrgJed.sifOrgJed );
        sifOrgJedFF.setUpdateEnabled(false);
        sifOrgJedFF.setUserDefinedReportLongName( "Visoko učilište" );

        // Both name fields read the joined orgjed and its genOrgJed, so they only show data and
        // are not columns of this record. Both carry the report name "Naziv".
        FormField orgJedNazOrgJedFF = new TextFormField( "F.orgJedNazOrgJed", "", "", 24, this);
        addFormField( orgJedNazOrgJedFF, znanstvenoPodrucjeOrgJed.orgjed.nazOrgJed);
        orgJedNazOrgJedFF.setUserDefinedReportLongName( "Naziv" );

        FormField orgJedNazGenOrgJedFF = new TextFormField( "F.orgJedNazGenOrgJed", "", "", 13, this);
        addFormField( orgJedNazGenOrgJedFF, znanstvenoPodrucjeOrgJed.orgjed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName( "Naziv" );
        
        simpleLayoutAddNewline();

        // The combo box lists field names sorted ascending and stores the chosen code in
        // sifZnanstvenoPodrucje. The SQL filter offers only codes whose sifvrznanstvenopodrucje is
        // 1.
        FormField sifZnanstvenoPodrucjeFF = CatalogComboBoxFormFieldHelper.createComboBoxFormField(
                "F.sifZnanstvenoPodrucje",
                "Znanstveno područje",
                "", 25,
                znanstvenoPodrucjeOrgJed.znanstvenoPodrucje.sifZnanstvenoPodrucje,
                znanstvenoPodrucjeOrgJed.znanstvenoPodrucje.nazZnanstvenoPodrucje,
                true, true,
                new WrapperField[]{ znanstvenoPodrucjeOrgJed.znanstvenoPodrucje.nazZnanstvenoPodrucje },
                new String[]{ "ASC" },
                "select sifznanstvenopodrucje from znanstvenopodrucje where sifvrznanstvenopodrucje = 1"
                ,this);
        addFormField( sifZnanstvenoPodrucjeFF, znanstvenoPodrucjeOrgJed.sifZnanstvenoPodrucje );
        sifZnanstvenoPodrucjeFF.setDefaultToolTip( "Šifra znanstvenog područja" );
        
        
        simpleLayoutAddNewline();
                
        // konverzija eur
    	if (prijeEura){
	        // Layout used before the euro switch. The kn amount is typed in, and the eur field
	        // beside it is filled by srediGodineiIznose. The -2 spacing pulls the two fields
	        // together so the row reads "x kn / y eur".
	        FormField puniIznosParticipacijeFF = new TextFormField("F.maxIznosParticipacije", "Puni iznos participacije", "kn", 8, this);
	        addFormField(puniIznosParticipacijeFF, znanstvenoPodrucjeOrgJed.maxIznosParticipacije);
	        puniIznosParticipacijeFF.setUserDefinedReportLongName("Puni iznos participacije (kn)" );
	        simpleLayoutAddSpaces(-2);
	
	        FormField puniIznosParticipacijeEURFF = new TextFormField("F.maxIznosParticipacijeEUR", "/", "eur", 8, this);
	        addFormField(puniIznosParticipacijeEURFF, znanstvenoPodrucjeOrgJed.maxIznosParticipacijeEUR);
	        puniIznosParticipacijeEURFF.setDefaultToolTip("Puni iznos participacije (eur)"  );
	        puniIznosParticipacijeEURFF.setUserDefinedReportLongName( "Puni iznos participacije (eur)" );
        
    	} else {
	        // Layout used after the euro switch. The amount is stored in the currency held in
	        // oznValutaAkGodinaOd, and kn and eur equivalents follow in brackets. The labels "("
	        // and "eur )" frame them as "( x kn / y eur )".
	        FormField puniIznosParticipacijeFF = new TextFormField( "F.maxIznosParticipacije", "Puni iznos participacije", "", 8, this);
	        addFormField( puniIznosParticipacijeFF, znanstvenoPodrucjeOrgJed.maxIznosParticipacije );
	        puniIznosParticipacijeFF.setUserDefinedReportLongName( "Puni iznos participacije" );
	
	        // Three-character currency code. srediGodineiIznose fills it from the database when
	        // akGodinaOd changes.
	        FormField oznValutaAkGodinaOdFF = new TextFormField( "F.oznValutaAkGodinaOd", "", "", 3, this );
	        addFormField( oznValutaAkGodinaOdFF, znanstvenoPodrucjeOrgJed.oznValutaAkGodinaOd );
	        oznValutaAkGodinaOdFF.setDefaultToolTip( "Valuta u kojoj je iskazan iznos" );
	        oznValutaAkGodinaOdFF.setUserDefinedReportLongName( "Valuta" );
	
	        FormField puniIznosParticipacijeKNFF = new TextFormField("F.maxIznosParticipacijeKN", "(", "kn", 8, this);
	        addFormField(puniIznosParticipacijeKNFF, znanstvenoPodrucjeOrgJed.maxIznosParticipacijeKN);
	        puniIznosParticipacijeKNFF.setDefaultToolTip("Puni iznos participacije (kn)"  );
	        puniIznosParticipacijeKNFF.setUserDefinedReportLongName( "Puni iznos participacije (kn)" );
	        simpleLayoutAddSpaces(-2);
	
	        FormField puniIznosParticipacijeEURFF = new TextFormField("F.maxIznosParticipacijeEUR", "/", "eur )", 8, this);
	        addFormField(puniIznosParticipacijeEURFF, znanstvenoPodrucjeOrgJed.maxIznosParticipacijeEUR);
	        puniIznosParticipacijeEURFF.setDefaultToolTip("Puni iznos participacije (eur)"  );
	        puniIznosParticipacijeEURFF.setUserDefinedReportLongName( "Puni iznos participacije (eur)" );
    	}
        
        simpleLayoutAddNewline();
                
        // Each academic year is shown as a pair. Only the first number is typed in; its partner is
        // set to that number plus one by srediGodineiIznose, so 2023 shows as "2023/2024". The "/"
        // suffix and the -1 spacing join the pair.
        FormField akGodinaOdFF = new TextFormField( "F.akGodinaOd", "U upotrebi od ak. godine", "/", 4, this );
        addFormField( akGodinaOdFF, znanstvenoPodrucjeOrgJed.akGodinaOd );
        
        simpleLayoutAddSpaces(-1);
        
        FormField akGodinaOd2FF = new TextFormField( "F.akGodinaOd2", "", "", 4, this);
        addFormField( akGodinaOd2FF, znanstvenoPodrucjeOrgJed.akGodinaOd2);
        akGodinaOd2FF.setUserDefinedReportLongName("/");
        
        // Despite its variable name, this field binds akGodinaDo, and akGodinaDo2 is derived from
        // it in the same way.
        FormField akGodinaPrva2FF = new TextFormField( "F.akGodinaDo", "do ak. godine", "/", 4, this );
        addFormField( akGodinaPrva2FF, znanstvenoPodrucjeOrgJed.akGodinaDo );
        akGodinaPrva2FF.setUserDefinedReportLongName( "do ak. godine" );
        
        simpleLayoutAddSpaces(-1);
        
        FormField akGodinaDo2FF = new TextFormField( "F.akGodinaDo2", "", "", 4, this);
        addFormField( akGodinaDo2FF, znanstvenoPodrucjeOrgJed.akGodinaDo2);
        akGodinaDo2FF.setUserDefinedReportLongName("/");
        
    }

    @Override
    public void beforeQuery() {
        // Sets the unit code and both names from Globals.temUstanova before a query starts, so the
        // user does not type them.
        setValue( getFormField("F.sifOrgJed"), Globals.temUstanova.sifOrgJed );
        setValue( getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed );
        setValue( getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed );
        moveFocus( getFormField("F.sifSmjer") );
    }

    @Override
    public void beforeInsert() {
        // Reuses beforeQuery to prefill the unit for a new record. The check-area node for orgJed
        // is switched off only while those values are set, and enableCheckAreaNode must follow or
        // it stays off.
        disableCheckAreaNode( "/znanstvenoPodrucjeOrgJed/orgJed" );
        beforeQuery();
        enableCheckAreaNode( "/znanstvenoPodrucjeOrgJed/orgJed" );
    }

    /**
     * Podešava godine i iznose.
     */

    protected final void srediGodineiIznose() {
        
        // Only the focused year field is handled. A non-null akGodinaOd of 2023 sets akGodinaOd2
        // to 2024, and a null one clears it. The change is made on the wrapper, so wrapperToForm
        // is needed to show it.
        if ( isFocusedField( "F.akGodinaOd" )) {
            if ( !getFormField( "F.akGodinaOd").getWrapperField().isNull() )
                getFormField( "F.akGodinaOd2").getWrapperField().setValue(
                        getFormField( "F.akGodinaOd").getWrapperField().getIntValue() + 1 );
            
            else
                getFormField( "F.akGodinaOd2").getWrapperField().setNull();
            wrapperToForm();
        }
        
        else
            if ( isFocusedField( "F.akGodinaDo" )) {
                // Same derivation for the end year: akGodinaDo plus one goes to akGodinaDo2, and
                // null clears it.
                if ( !getFormField( "F.akGodinaDo").getWrapperField().isNull() )
                    getFormField( "F.akGodinaDo2").getWrapperField().setValue(
                            getFormField( "F.akGodinaDo").getWrapperField().getIntValue() + 1 );
                
                else
                    getFormField( "F.akGodinaDo2").getWrapperField().setNull();
                wrapperToForm();
            }

            
        
        // kn -> eur
        if (prijeEura){
	        // Runs only while the kn amount has focus. The value is copied into a fresh
	        // DecimalField and converted from "kn" to "eur" with getIznosUValuti. A null amount
	        // clears the eur field.
	        if ( isFocusedField( "F.maxIznosParticipacije")) {
	            if ( !getFormField( "F.maxIznosParticipacije" ).getWrapperField().isNull() ){
	                DecimalField iznosIz = new DecimalField();
	                iznosIz.setValue(getFormField( "F.maxIznosParticipacije" ).getWrapperField().getValue());
	                setValue( getFormField( "F.maxIznosParticipacijeEUR" ), IsvuFunctions.getIznosUValuti (iznosIz, "kn","eur"));
	            }else{
	                getFormField( "F.maxIznosParticipacijeEUR" ).getWrapperField().setNull();
	            }
	            wrapperToForm();
	        }
	
        }else{
	        // When the start year changes, the stored procedure getOznValutaAkGodina is called
	        // with the quoted year and its single result goes into oznValutaAkGodinaOd. A null
	        // year clears the currency instead.
	        if ( isFocusedField( "F.akGodinaOd")) {
	            if ( !znanstvenoPodrucjeOrgJed.akGodinaOd.isNull() ) {
	                try {
	                    DbStatement.executeSelectIntoAndRelease( "EXECUTE PROCEDURE getOznValutaAkGodina (" + 
	                            znanstvenoPodrucjeOrgJed.akGodinaOd.getQuotedFormatted() +
	                    ")", new WrapperField[]{ znanstvenoPodrucjeOrgJed.oznValutaAkGodinaOd });
	                }
	                catch ( SQLException e ) {
	                    // On an SQL error the message is shown and the currency keeps its previous
	                    // value. The conversion below still runs with that value.
	                    setMessage( e );
	                }
	            } else
	                getFormField( "F.oznValutaAkGodinaOd" ).getWrapperField().setNull();
	            wrapperToForm();
	        }
	        
	        // Runs on every field change regardless of focus, once a start year and an amount are
	        // both present. The amount is converted from the record's currency into kn and into
	        // eur, for example an amount typed in eur yields its kn equivalent plus the same value
	        // in eur. If either input is missing, both results are cleared.
	        if (!getFormField( "F.akGodinaOd" ).getWrapperField().isNull() && !getFormField( "F.maxIznosParticipacije" ).getWrapperField().isNull()){
	            DecimalField iznosIz = new DecimalField();
	            iznosIz.setValue(getFormField( "F.maxIznosParticipacije" ).getWrapperField().getValue());
	            setValue( getFormField( "F.maxIznosParticipacijeKN" ), 
	            		IsvuFunctions.getIznosUValuti (iznosIz, znanstvenoPodrucjeOrgJed.oznValutaAkGodinaOd.getString(), "kn"));
	            setValue( getFormField( "F.maxIznosParticipacijeEUR" ), 
	            		IsvuFunctions.getIznosUValuti (iznosIz, znanstvenoPodrucjeOrgJed.oznValutaAkGodinaOd.getString(), "eur"));
	        } else {
	            getFormField( "F.maxIznosParticipacijeKN" ).getWrapperField().setNull();
	            getFormField( "F.maxIznosParticipacijeEUR" ).getWrapperField().setNull();
	        }
	        wrapperToForm();
        
        }
    	 
    }

    /**
     * Insert and update share one recalculation, so derived fields behave the same in both modes.
     */
    @Override
    protected final void afterFieldInsert() {
        srediGodineiIznose();
    }
	
    @Override
    protected final void afterFieldUpdate() {
        srediGodineiIznose();
    }

}
