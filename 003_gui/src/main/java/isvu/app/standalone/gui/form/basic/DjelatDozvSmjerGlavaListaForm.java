/*
 * Builds a grid form that lists DjelatDozvSmjerGlavaWrapper rows next to columns from their
 * related smjer and orgJed records, so each row shows the element's code and name and the
 * institution's code and name. The constructor builds the wrapper, then binds four text fields to
 * its columns, then calls addToForm. The fields read the wrapper through the protected field, so
 * this order is required.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.nasplan.DjelatDozvSmjerGlavaWrapper;

/**
 * Djelatna dozvola - smjer u glavi.
**/
public class DjelatDozvSmjerGlavaListaForm extends GridForm {

    /**
     * Stays null until setDefaultWrapper assigns it; setDefaultFormFields dereferences it, so
     * calling that method first would throw a NullPointerException.
     */
    protected DjelatDozvSmjerGlavaWrapper djelatDozvSmjerGlava;

    public DjelatDozvSmjerGlavaListaForm(FormFrame frame){
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    // kreira wrapper zadanih svojstava
    public void setDefaultWrapper(){
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // dodaje ogranicenja
        rwec.setAttachPattern("/djelatDozvSmjerGlava/smjer|/djelatDozvSmjerGlava/orgJed|/djelatDozvSmjerGlava/orgJed/genOrgJed");
        setWrapper(djelatDozvSmjerGlava = new DjelatDozvSmjerGlavaWrapper(rwec));
        djelatDozvSmjerGlava.setDefaultOrderBy();
        setFetchFields( new Object[] { djelatDozvSmjerGlava, djelatDozvSmjerGlava.orgJed.nazOrgJed, djelatDozvSmjerGlava.smjer.sifSmjer, djelatDozvSmjerGlava.smjer.nazSmjer } );
    }

    // sva polja koja zelimo imati na formi
    public void setDefaultFormFields(){
        FormField sifSmjerFF = new TextFormField ( "F.sifSmjer", "Šifra el. strukt. studija", "", 19, this);
        addFormField ( sifSmjerFF, djelatDozvSmjerGlava.sifSmjer );
        FormField nazSmjerFF = new TextFormField ( "F.nazSmjer", "Naziv el. strukt. studija", "", 44, this);
        addFormField ( nazSmjerFF, djelatDozvSmjerGlava.smjer.nazSmjer );
        // Gives the long name with the abbreviation 'el. strukt.' from the grid label written out
        // in full.
        nazSmjerFF.setUserDefinedReportLongName("Naziv el. strukture studija");
        FormField sifVUFF = new TextFormField ( "F.sifVU", "Visoko učilište", "", 13, this);
        addFormField ( sifVUFF, djelatDozvSmjerGlava.sifVU );
        FormField nazVUFF = new TextFormField ( "F.nazVU", "Naziv visokog učilišta", "", 30, this);
        addFormField ( nazVUFF, djelatDozvSmjerGlava.orgJed.nazOrgJed );
        nazVUFF.setUserDefinedReportLongName("Naziv visokog učilišta");
    }

}
