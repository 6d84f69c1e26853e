/*
 * Asks which parts of an exam period to copy, the description and the notice, using two check
 * boxes. Their states persist as user properties: they are loaded in the constructor and saved
 * only when OK is pressed. Cancelling sets a flag that callers read through isCanceled and saves
 * nothing. Other code reads the chosen options through the public property keys.
 */
package isvu.app.standalone.gui.report.nasplan;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ParametriKopiranjaRokaDialog extends BasicDialog {
    private static final String OPIS_ROKA = "opisa ispitnog roka";
    private static final String OBAVIJEST_UZ_ROK = "obavijesti uz ispitni rok";

    /**
     * Public keys, so the copying code can read the choices saved by ok().
     */
    public static final String PR_OPIS_ROKA = "Parametar kopiranja roka - kopiranje opisa roka";
    public static final String PR_OBAVIJEST_UZ_ROK = "Parametar kopiranja roka - kopiranje obavijesti uz rok";

    private JPanel paneGl;
    private JPanel pane1;
    private final JCheckBox chkOpisRoka;
    private final JCheckBox chkObavijestUzRok;
    private JLabel label1;
    private boolean canceled = false;
    private BasicInternalFrame parentFrame;

    public ParametriKopiranjaRokaDialog(Frame parent, BasicInternalFrame parentFrame) {
        super(parent, "Kopiranje ispitnih rokova - parametri");

        this.parentFrame = parentFrame;

        // Although created checked, both boxes are cleared below before loading, so a box with no
        // saved value starts unchecked.
        this.chkOpisRoka = new JCheckBox(OPIS_ROKA, true);
        this.chkObavijestUzRok = new JCheckBox(OBAVIJEST_UZ_ROK, true);

        paneGl = new JPanel();
        paneGl.setLayout(new BoxLayout(paneGl, BoxLayout.Y_AXIS));

        pane1 = new JPanel(new BorderLayout());
        pane1.setBorder(BorderFactory.createEtchedBorder());
        label1 = new JLabel("Obaviti kopiranje:");
        pane1.add(label1, BorderLayout.NORTH);
        JPanel innerPanel1 = new JPanel();
        innerPanel1.setLayout(new BoxLayout(innerPanel1, BoxLayout.Y_AXIS));
        innerPanel1.add(this.chkOpisRoka, BorderLayout.EAST);
        innerPanel1.add(this.chkObavijestUzRok, BorderLayout.SOUTH);
        pane1.add(innerPanel1, BorderLayout.CENTER);
        paneGl.add(pane1);

        fieldPanel.add(paneGl, BorderLayout.CENTER);
        fieldPanel.setBorder(nullBorder);

        this.chkOpisRoka.setEnabled(true);
        this.chkOpisRoka.setSelected(false);
        this.chkObavijestUzRok.setEnabled(true);
        this.chkObavijestUzRok.setSelected(false);

        // Loading runs after the boxes are cleared, so saved values override that unchecked
        // default.
        this.loadProperties();

        addOkCancelButtons();
        finishAdd();
        pack();
    }

    @Override
    public void pack() {
        super.pack();
        Dimension size = getSize();
        // The packed size is raised to at least 300 by 150 and never shrunk.
        if (size.width < 300) size.width = 300;
        if (size.height < 150) size.height = 150;
        setSize(size);
    }

    public void cancel() {
        // The flag is set before the base cancel runs, so it is already true when the dialog
        // closes.
        canceled = true;

        super.cancel();
    }

    public final boolean isCanceled() {
        return canceled;
    }

    public void ok() {
        // Saving comes first, so the properties hold the new choices by the time the base ok()
        // finishes.
        this.saveProperties();

        super.ok();
    }

    protected void loadProperties() {
        String opisRokaS = UserPropertyManager.getUserProperty(PR_OPIS_ROKA);
        // An empty string means no saved value, and the box keeps its default. Boolean.valueOf
        // gives true only for "true" in any letter case, so any other stored text unchecks the
        // box.
        if (!opisRokaS.equals("")) this.chkOpisRoka.setSelected(Boolean.valueOf(opisRokaS).booleanValue());

        String obavijestUzRokS = UserPropertyManager.getUserProperty(PR_OBAVIJEST_UZ_ROK);
        if (!obavijestUzRokS.equals("")) this.chkObavijestUzRok.setSelected(Boolean.valueOf(obavijestUzRokS).booleanValue());
    }

    protected void saveProperties() {
        // Values are stored as the strings "true" or "false", the form loadProperties parses back.
        UserPropertyManager.setUserProperty(PR_OPIS_ROKA, new Boolean(this.chkOpisRoka.isSelected()).toString());
        UserPropertyManager.setUserProperty(PR_OBAVIJEST_UZ_ROK, new Boolean(this.chkObavijestUzRok.isSelected()).toString());
    }
}
