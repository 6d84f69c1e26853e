/*
 * Lists header rows in a grid, using the same wrapper and join chain as the single-row form: the
 * subject, its organisational unit and that unit's generic unit. The constructor creates the
 * wrapper before the fields that bind to its joined columns, then adds them to the form. The
 * institution code, institution name, generic unit name and subject short name are bound with a
 * false third argument. The subject code, subject name and academic year are bound without it.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.ispit.OslobDioIspitGlavaWrapper;

public class OslobDioIspitGlavaListaForm extends GridForm {

    /**
     * This is created in setDefaultWrapper and read by setDefaultFormFields, so the constructor
     * calls them in that order.
     */
    protected OslobDioIspitGlavaWrapper oslobDioIspitGlava;

	public OslobDioIspitGlavaListaForm(FormFrame frame) {
		super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
		addToForm();
	}
	
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/oslobDioIspitGlava/pred/orgJed/genOrgJed");
        setWrapper(oslobDioIspitGlava = new OslobDioIspitGlavaWrapper(rwec));
        oslobDioIspitGlava.setDefaultOrderBy();
        // The fetch list names the header, pred and orgJed as whole wrappers, but only the
        // nazOrgJed column of genOrgJed. That column is the only one of genOrgJed that a grid
        // field binds to.
        setFetchFields(new Object[]{
            oslobDioIspitGlava,
            oslobDioIspitGlava.pred,
            oslobDioIspitGlava.pred.orgJed,
            oslobDioIspitGlava.pred.orgJed.genOrgJed.nazOrgJed
        });
    }
	
    /**
     * Unlike the single-row form, there are no row breaks and no second academic year column.
     */
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",6,this);
        addFormField(sifVUFF,oslobDioIspitGlava.pred.sifVU,false);
        
        FormField nazVUFF = new TextFormField("F.nazVU","Naziv visokog učilišta","",24,this);
        addFormField(nazVUFF,oslobDioIspitGlava.pred.orgJed.nazOrgJed,false);
        
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.nazGenOrgJed","Naziv generičkog VU","",15,this);
        addFormField(orgJedNazGenOrgJedFF,oslobDioIspitGlava.pred.orgJed.genOrgJed.nazOrgJed,false);
        
        FormField sifPredFF = new TextFormField("F.sifPred","Predmet","",4,this);
        addFormField(sifPredFF, oslobDioIspitGlava.sifPred);
        
        FormField nazPredFF = new TextFormField("F.nazPred","Naziv predmeta","",4,this);
        addFormField(nazPredFF,oslobDioIspitGlava.pred.nazPred);
        
        FormField kratPredFF = new TextFormField("F.kratPred","Kratica predmeta","",7,this);
        addFormField(kratPredFF,oslobDioIspitGlava.pred.kratPred,false);
        
        FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",4,this);
        addFormField(akGodinaFF, oslobDioIspitGlava.akGodina);
    }
}
