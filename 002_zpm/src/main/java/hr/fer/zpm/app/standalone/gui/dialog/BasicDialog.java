package hr.fer.zpm.app.standalone.gui.dialog;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ActionConstants;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.KeyStrokeManager;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Bazna klasa za dijaloge.<br><br> Višekratno korištene komponente te je na
 * jednom mjestu moguće upravljati njihovo ponašanje i izgled.
 */
public class BasicDialog extends JDialog implements ActionConstants {
		
    /**
     * Glavna komponenta dijaloga.
     */
    protected JPanel mainPane;

    /**
     * Komponenta koja sadrži komponente za unos i prikaz (polja dijaloga).
     */
    protected JPanel fieldPanel;

    /**
     * Komponenta koja sadrži gumbe dijaloga.
     */
    protected JPanel buttonPanel;

    /**
     * Gubmb prihvaćanja promjene. 
     */
	protected ControlButton okButton;

	/**
	 * Gumb odustajanja od promjene.
	 */
    protected ControlButton cancelButton;

    /**
     * Rameb popunjen ispravnim podacima.
     * @see #nullBorder
     */
    protected Border defaultBorder;

    /**
     * Rameb popunjen neispravnim podacima (zbog neuspjele validacije i sl.).
     * @see #defaultBorder
     */
    protected Border nullBorder;

    /**
     * Rameb za razdvajanje pojedinih elemenata u dijalogu.
     */
    protected Border empty;

    //veličina gumba
    private Dimension buttonSize = new Dimension(50, 30);

    /**
     * Kreira novi dijalog sa zadanim definicijama izgleda dijaloga.
     * @param parent roditelj/natprozor ovog dijaloga.
     * @param title naslov dijaloga.
     */
    public BasicDialog(Frame parent, String title) {
        // Passing true makes the dialog modal, so setVisible(true) blocks until it closes.
        super(parent, title, true);
        init();
    }

    /**
     * Kreira novi dijalog sa zadanim definicijama izgleda dijaloga.
     * @param parent roditelj/natprozor ovog dijaloga.
     * @param title naslov dijaloga.
     */
    public BasicDialog(Dialog parent, String title) {
        super(parent, title, true);
        init();
    }

    /**
     * Kreira novi dijalog sa zadanim definicijama izgleda dijaloga.
     * @param title naslov dijaloga.
     */
    public BasicDialog(String title) {
        // This constructor has no owner, so title and modality are set after construction instead.
        setTitle(title);
        setModal(true);
        init();
    }

    /**
     * Postavlja postavke dijaloga. 
     */
    private void init() {
        // The window close button is routed to cancel(), so subclasses that override cancel() also
        // handle closing the window.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent e)
            {
                cancel();
            }
        });

        fieldPanel = new JPanel();
        if(GUIApplicationContext.getGuiVersion() == 1) {
            buttonPanel = new JPanel(new FlowLayout());
        } else {
            buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 10));
        }
        mainPane = new JPanel(new BorderLayout());
        Border mpNull = BorderFactory.createEmptyBorder(0, 0, 0, 0);
        Border etched = BorderFactory.createEtchedBorder();
        empty = BorderFactory.createEmptyBorder(6, 6, 6, 6);
        Border compound = BorderFactory.createCompoundBorder(empty, etched);
        Border padding = BorderFactory.createEmptyBorder(6, 6, 6, 6);
        // Layers from the outside in: 6px gap, etched line, then 6px inner padding around the
        // fields.
        defaultBorder = BorderFactory.createCompoundBorder(compound, padding);
        fieldPanel.setBorder(defaultBorder);
    }

    /**
     * Metoda koja se poziva nakon dodavanja željenih komponenti u dijalog,
     * a služi za doradu dijaloga.
     */
    protected void finishAdd() {
        // Call after fields and buttons are added; mainPane only becomes the content pane here.
        mainPane.add(fieldPanel, BorderLayout.CENTER);
        mainPane.add(buttonPanel, BorderLayout.SOUTH);
        setContentPane(mainPane);
    }

    /**
     * Metoda za dodavanje gumba prihvaćanja promjene.
     */
    protected void addOkButton() {
        okButton = new ControlButton("Prihvati (F10)", ControlButton.getIconForAction("Prihvati (F10)"));
    	ActionListener al = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ok();
            }
        };
        // An explicit size is applied only in GUI version 2; other versions keep the size the
        // layout picks.
        if (GUIApplicationContext.getGuiVersion() == 2) {
            okButton.setSize(buttonSize);
        }
        okButton.addActionListener(al);
        // The shortcut is bound on mainPane for any focused descendant, so it works from any field
        // without the button having focus.
        mainPane.registerKeyboardAction(al, "Prihvati (F10)",
            KeyStrokeManager.getKeyStrokeForAction("Prihvati (F10)"),
            JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        buttonPanel.add(okButton);
    }

    /**
     * Metoda za dodavanje gumba odustajanja od promjene.
     */
    protected void addCancelButton() {
        cancelButton = new ControlButton("Odbaci (ESC)", ControlButton.getIconForAction("Odbaci (ESC)"));
        ActionListener al = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancel();
            }
        };
        if (GUIApplicationContext.getGuiVersion() == 2) {
            cancelButton.setSize(buttonSize);
        }
        cancelButton.addActionListener(al);
        mainPane.registerKeyboardAction(al, "Odbaci (ESC)",
            KeyStrokeManager.getKeyStrokeForAction("Odbaci (ESC)"),
            JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        buttonPanel.add(cancelButton);
    }

    /**
     * Metoda za dodavanje gumbova potvrde odnosno odustajanja od promjene.
     */
    protected void addOkCancelButtons() {
        addOkButton();
        addCancelButton();
    }

    /**
     * Metoda koja sprema informacije dijaloga i poziva metode koje zatvaraju
     * dijalog. Ovaj metoda se poziva kod prihvatanja promjene u dijalogu.
     */
    public void ok() {
    	// User properties are saved on every accept, before the dialog closes; cancel() skips
    	// this.
    	UserPropertyManager.saveUserProperties();
        setVisible(false);
        dispose();
    }
    
    /**
     * Metoda za zatvaranje dijaloga. Ovaj metoda se poziva kod odustajanja
     * od promjene u dijalogu.
     */
    public void cancel() {
        setVisible(false);
        dispose();
    }

    /**
     * Postavljanje klika miša dijaloga na čekanje.
     */
    public void setWaitCursor() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    /**
     * Postavljanje klika miša dijaloga na defaultnu vrijednost.
     */
    public void setDefaultCursor() {
        setCursor(Cursor.getDefaultCursor());
    }
}
