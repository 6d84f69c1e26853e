/*
 * Maintains the extra per-programme data for the study supplement document. A master
 * SupplementSmjerForm sits over a SupplementSmjerZnanjeForm listing acquired knowledge, and the
 * two are bound by sifVU, sifSmjer and oznJezik. A master query can also reach into the detail
 * rows through the multi-form QBE path. When a study-element list is opened as a lookup, its sifVU
 * query field is pre-filled from the master. Preview opens a report dialog whose first tab is
 * replaced by a review PDF tab and an XML tab. Both tabs delegate to SupplementSmjerRecenzija with
 * this frame's master form, and the PDF tab saves its all-records or shown-record choice as a user
 * property.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.report.MDFrameReportXml;
import hr.fer.zpm.app.standalone.gui.report.MDFrameReportXmlTab;
import hr.fer.zpm.app.standalone.gui.report.PreviewDialogTab;
import hr.fer.zpm.app.standalone.gui.util.PrintProperties;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.SupplementSmjerForm;
import isvu.app.standalone.gui.form.nasprog.SupplementSmjerZnanjeForm;
import isvu.app.standalone.gui.report.MDFrameReportPreviewDialogIsvu;
import isvu.app.standalone.gui.report.nasprog.SupplementSmjerRecenzija;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.sql.SQLException;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class SupplementSmjerMDFrame extends ClassicFormFrame {

    /**
     * The list frame bound through bindList in init.
     */
    public static final String SUPPLEMENT_LISTA_NAME = "supplementSmjer_lista";
    public static final String SUPPLEMENT_LISTA_TITLE = "Lista - Dodatni podaci za Dopunsku ispravu o studiju";
    public static final String SUPPLEMENT_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SupplementSmjerListaFrame";

    public static final String ORGJED_LISTA_NAME = "orgJed_lista";
    public static final String ORGJED_LISTA_TITLE = "Lista - Visoko u\u010dili\u0161te";
    public static final String ORGJED_LISTA_MENU = "Lista - Visoko u\u010dili\u0161te";
    public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

    public static final String SMJER_NAME = "smjer";
    public static final String SMJER_TITLE = "Element strukture studija";
    public static final String SMJER_MENU = "Element strukture studija";
    public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerFrame";

    public static final String SMJER_LISTA_NAME = "smjer_lista";
    public static final String SMJER_LISTA_TITLE = "Lista - Element strukture studija";
    public static final String SMJER_LISTA_MENU = "Lista - Element strukture studija";
    public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

    public static final String JEZIK_NAME = "jezik";
    public static final String JEZIK_TITLE = "Jezik";
    public static final String JEZIK_MENU = "Jezik";
    public static final String JEZIK_CLASS = "isvu.app.standalone.gui.frame.basic.JezikFrame";

    public static final String JEZIK_LISTA_NAME = "jezik_lista";
    public static final String JEZIK_LISTA_TITLE = "Lista - Jezik";
    public static final String JEZIK_LISTA_MENU = "Lista - Jezik";
    public static final String JEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.JezikListaFrame";

    protected SupplementSmjerForm supplementSmjerForm;
    protected SupplementSmjerZnanjeForm supplementSmjerZnanjeForm;

    /**
     * Sets the help context for this frame.
     */
    public SupplementSmjerMDFrame() {
    	setHelpIDString("ID_supplementSmjer");
    }
    
    protected void init() {
    	// The anonymous subclass changes only the Preview permission. The check reads the
    	// inherited formFsa and fsa fields of the form.
    	supplementSmjerForm = new SupplementSmjerForm(this) {
			@Override
			protected boolean isActionPermittedRoot(String action) {
				if (action.equals("Preview")) {
					// Preview is offered only while the form is enabled and in DATA. Every
					// other action keeps the inherited rule.
					return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
				}
				return super.isActionPermittedRoot(action);
			}
    	};
    	supplementSmjerZnanjeForm = new SupplementSmjerZnanjeForm(this, "Ste\u010dena znanja");

    	addForm(supplementSmjerForm);
    	addForm(supplementSmjerZnanjeForm);
    	SplitFrameContainer splitFrameContainer = new SplitFrameContainer();
    	splitFrameContainer.addTopFrameComponent(supplementSmjerForm);
    	splitFrameContainer.addBottomFrameComponent(supplementSmjerZnanjeForm);
    	addFrameComponent(splitFrameContainer);

    	// Lista form
        bindList(SUPPLEMENT_LISTA_NAME, SUPPLEMENT_LISTA_TITLE, SUPPLEMENT_LISTA_CLASS);

    	// Institution lookups map the form's F.sifVU to F.sifOrgJed in the lookup frame.
    	// Study-element lookups use the key pair F.sifVU and F.sifSmjer. Language lookups use
    	// F.oznJezik on both sides.
    	Object[] bfFkOrgJed = new Object[]{"F.sifVU"};
        Object[] bfPkOrgJed = new Object[]{"F.sifOrgJed"};

        Object[] bfFkSmjer = new Object[]{"F.sifVU", "F.sifSmjer"};
        Object[] bfPkSmjer = new Object[]{"F.sifVU", "F.sifSmjer"};
        Object[] bfFkSensitiveSmjer = new Object[]{"F.sifSmjer"};

        Object[] bfFkJezik = new Object[]{"F.oznJezik"};
        Object[] bfPkJezik = new Object[]{"F.oznJezik"};

        bindLookup("Lookup free", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, supplementSmjerForm, bfFkOrgJed, bfPkOrgJed);
        bindLookup("Lookup free", SMJER_TITLE, SMJER_NAME, SMJER_MENU, SMJER_CLASS, supplementSmjerForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);
        bindLookup("Lookup grid", SMJER_LISTA_TITLE, SMJER_LISTA_NAME, SMJER_LISTA_MENU, SMJER_LISTA_CLASS,supplementSmjerForm, bfFkSmjer, bfPkSmjer, bfFkSensitiveSmjer);
        bindLookup("Lookup free", JEZIK_TITLE, JEZIK_NAME, JEZIK_MENU, JEZIK_CLASS, supplementSmjerForm, bfFkJezik, bfPkJezik);
        bindLookup("Lookup grid", JEZIK_LISTA_TITLE, JEZIK_LISTA_NAME, JEZIK_LISTA_MENU, JEZIK_LISTA_CLASS, supplementSmjerForm, bfFkJezik, bfPkJezik);

        // The same array serves as master and detail fields, so detail rows follow the master's
        // institution, study element and language.
        Object[] supplementSmjerBindFields = new Object[]{"F.sifVU", "F.sifSmjer", "F.oznJezik"};
        bindMDForms(supplementSmjerForm, supplementSmjerZnanjeForm, supplementSmjerBindFields, supplementSmjerBindFields);
        // Enabling the multi-form query on the detail and registering the path lets
        // query-by-example on the master filter by criteria entered in the knowledge form.
        supplementSmjerZnanjeForm.setMultiFormQueryEnabled(true);
        supplementSmjerForm.addMultiformQbeConnection(supplementSmjerZnanjeForm, "/supplementSmjerZnanje/supplementSmjer");
    }

	protected void customizeOpening() {
		// The cast to ClassicForm runs for every child opened, before the name is checked. Only
		// the study-element list gets the pre-filled value.
		ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
		if(lastChild.getName().equals(SMJER_LISTA_NAME)) {			
			FormField ff1 = supplementSmjerForm.getFormField("F.sifVU");
			WrapperField wf1 = ff1.getWrapperField();
			
			FormField ff2 = childForm.getFormField("F.sifVU");
			WrapperField wf2 = ff2.getWrapperField();
			
			
			// When the master's sifVU is null, the child's query field is left untouched.
			// Otherwise it receives the value's toString, so the list opens limited to the
			// master's institution.
			if(!wf1.isNull()) {
				wf2.setQbeString(wf1.getValue().toString());
			}
		}
	}

    /**
     * A new dialog is built on every call, so the tab setup in PreviewDialogSupplement is repeated
     * each time.
     */
    public void preview() {
    	PreviewDialogSupplement reportDialog = new PreviewDialogSupplement(this);
		reportDialog.previewReportWithProgress();
    }

	// INTERNAL CLASSES

    private class PreviewDialogSupplement extends MDFrameReportPreviewDialogIsvu {
		/**
    	 * Osnovni konstruktor.<br>
    	 * Inicijalizira osnovno setanje komponenti.
    	 * 
    	 * @param frame prozor u okviru kojeg se otvara dijalog za ispisivanje izvješća
    	 */
    	public PreviewDialogSupplement(ClassicFormFrame frame) {
			super(frame);
			SupplementReportPdfTab supplementReportPdfTab = new SupplementReportPdfTab(frame);
			SupplementReportXmlTab supplementReportXmlTab	  =	new	SupplementReportXmlTab(frame);
			
			// The inherited first tab is dropped and the PDF tab goes to index 0. The XML tab goes
			// to index 1, and any remaining inherited tabs shift to index 2 and beyond.
			tabList.remove(0);
			tabList.add(0, supplementReportPdfTab);
			tabList.add(1, supplementReportXmlTab);
		}
    }
    
    private class SupplementReportPdfTab extends PreviewDialogTab implements PrintProperties {
		/**
		 * The user-property key that stores the content choice. The default text is also the
		 * caption of the all-records radio button, which lets loadProperties map the stored value
		 * back to a button.
		 */
		private static final String SUPP_PDF_REPORT_CONTENT = "print.suppPdfReportContent";
		private static final String SUPP_PDF_DEFAULT_REPORT_CONTENT = "Svi dohva\u0107eni zapisi";

		private JRadioButton allTuplesRadioButton;
		private JRadioButton singleTupleRadioButton;
		
		/**
		 * Osnovni konstruktor.
		 * 
		 * @param frame prozor za ispis izvješća
		 */
		public SupplementReportPdfTab(ClassicFormFrame frame) {
			super(frame);
		}
		
		/* (non-Javadoc)
		 * @see hr.fer.zpm.app.standalone.gui.report.PreviewDialogTab#getTabName()
		 */
		protected String getTabName() {
			return "PDF za recenziju";
		}

		/* (non-Javadoc)
		 * @see hr.fer.zpm.app.standalone.gui.report.PreviewDialogTab#createAndShowReport()
		 */
		protected final void createAndShowReport() throws CustomException {
			try {
	            // Passes true only when reportContent equals the single-record caption. That
	            // literal must match the one used in populate and saveProperties, or the report
	            // silently covers all fetched records.
	            SupplementSmjerRecenzija.createAndShowPdfReport(reportContent.equals("Samo prikazani zapis"),
                        SupplementSmjerMDFrame.this.supplementSmjerForm,
                        longJobThread);
            } catch (SQLException sqle) {
	            throw new CustomException(DbManager.interpret(sqle));
            }
		}

        /* (non-Javadoc)
         * @see hr.fer.zpm.app.standalone.gui.report.PreviewDialogTab#populate(javax.swing.JPanel)
         */
        public void populate(JPanel printSuppPdfPanel) {
			// Builds one titled panel holding two radio buttons in a ButtonGroup, stacked in a
			// two-row grid with a 5-pixel gap. No button is selected here; loadProperties does
			// that, so populate must run first.
			GridBagLayout gbl = new GridBagLayout();
			GridBagConstraints gbc = new GridBagConstraints();
			
			printSuppPdfPanel.setLayout(gbl);
			
			gbc.insets = new Insets(6,6,6,6);
			gbc.fill =  GridBagConstraints.HORIZONTAL;
				
			// BEGIN - Sadr\u017eaj
			JPanel reportContentTuplePanel = new JPanel();
			reportContentTuplePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
			reportContentTuplePanel.setLayout(new GridLayout(2, 1, 0 , 5));
			reportContentTuplePanel.setBorder(getTitledBorder("Sadr\u017eaj"));
			
			ButtonGroup singleTupleGroup = new ButtonGroup();
			
			allTuplesRadioButton = new JRadioButton(SUPP_PDF_DEFAULT_REPORT_CONTENT);
			singleTupleGroup.add(allTuplesRadioButton);
			reportContentTuplePanel.add(allTuplesRadioButton);
			
			singleTupleRadioButton = new JRadioButton("Samo prikazani zapis");
			singleTupleGroup.add(singleTupleRadioButton);
			reportContentTuplePanel.add(singleTupleRadioButton);
			
			gbc.gridx=0;
			gbc.gridwidth=1;
			gbc.gridheight=1;
			gbc.anchor=GridBagConstraints.LINE_START;			
			gbc.insets = new Insets(6,6,6,6);			
			gbl.setConstraints(reportContentTuplePanel, gbc);
			printSuppPdfPanel.add(reportContentTuplePanel);
        }

		/**
		 * Postavlja vrijednosti specifi\u010dne za karticu.
		 */
		protected void loadProperties() {
	        // An empty stored value falls back to the all-records default. Any other value that is
	        // not the default, including an unrecognised one, selects the single-record button.
	        reportContent = UserPropertyManager.getUserProperty(getPropName(SUPP_PDF_REPORT_CONTENT));
	        if(reportContent.equals("")) {
	        	reportContent = SUPP_PDF_DEFAULT_REPORT_CONTENT;
	        }
	        
	        if(reportContent.equals(SUPP_PDF_DEFAULT_REPORT_CONTENT)) {
	        	allTuplesRadioButton.setSelected(true);
	        } else {
	        	singleTupleRadioButton.setSelected(true);
	        }      
		}

		/**
		 * Sprema vrijednosti specifi\u010dne za karticu.
		 */
		protected void saveProperties() {
			// Writes back exactly one of the two captions, so the value read later by
			// loadProperties and createAndShowReport is always a known one.
			if(allTuplesRadioButton.isSelected()) {
				reportContent = SUPP_PDF_DEFAULT_REPORT_CONTENT;
			} else {
				reportContent = "Samo prikazani zapis";
			}
	        
			UserPropertyManager.setUserProperty(getPropName(SUPP_PDF_REPORT_CONTENT), reportContent);
		}
    }

    private class SupplementReportXmlTab extends MDFrameReportXmlTab {

		public SupplementReportXmlTab(ClassicFormFrame frame) {
			super(frame, true);
		}

		@Override
        protected MDFrameReportXml getMDFrameReportXml() {
	        return new SupplementReportXml();
        }
    	
    }
    
	/**
	 * An inner, non-static class, because it reads the enclosing frame's supplementSmjerForm. The
	 * report covers that master form whatever frame is passed in.
	 */
	public class SupplementReportXml extends MDFrameReportXml {

		@Override
		public void createAndShowReport(String saveFilePath, String xmlCodePage, boolean singleTuple, boolean showReportWhenFinished, ClassicFormFrame frame, LongJobThread longJobThread) throws CustomException {
			SupplementSmjerRecenzija.createAndShowXmlReport(saveFilePath, xmlCodePage, singleTuple, showReportWhenFinished, SupplementSmjerMDFrame.this.supplementSmjerForm, longJobThread);
		}

	}
}
