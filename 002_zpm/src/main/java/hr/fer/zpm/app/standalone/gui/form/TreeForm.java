package hr.fer.zpm.app.standalone.gui.form;

import hr.fer.zpm.app.standalone.gui.control.KeyStrokeManager;
import hr.fer.zpm.app.standalone.gui.event.FormEvent;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.frame.TreeFormFrame;
import hr.fer.zpm.app.standalone.gui.tree.ColoredTreeCellRenderer;
import hr.fer.zpm.app.standalone.gui.tree.DbTreeNode;
import hr.fer.zpm.db.wrapper.RowWrapper;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.UIManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Formular koji prikazuje čvorove u obliku stabla.
 */
public class TreeForm extends ScreenForm {
 
	/** Panel u kojem se iscrtava stablo. */
	protected JPanel tablePanel;
	
	/** Scroll panel. */
	protected JScrollPane tableScroll;
	
	/** Stablo s čvorovima. */
	protected JTree tree;
	
	/** Zadnji odabrani čvor na stablu. */
	protected TreePath lastSelectedPath = null;
	
	/** Mapa popup menija za pojedine čvorove. */
	protected Map popupMap;	
	
	/** Mapa popup akcija dostupnih za čvorove. */
	protected Map actionMap;
	
	/** Omotač podataka. */
	protected RowWrapper wrapper;
	
	/** Slušač događaja rastvaranja stabla. */
	protected TreeWillExpandListener treeListener;
	
	/** Slušač događaja odabira na stablu. */
	protected TreeSelectionListener selectionListener;
	
	/** Slušač događaja akcija na izborniku. */
	protected ActionListener popupListener;
	
	/** Zadnji čvor koji je bio uređivan. */
	protected DbTreeNode lastEditedNode = null;
	
	/**
	 * Konstruktor koji kao argument prima naziv formulara.
	 * 
	 * @param	frame  			Prozor zadužen za prikaz nadređenog formulara.
	 * @param	formTitleName	Naziv trenutnog formulara. 
	 */
	public TreeForm(FormFrame frame, String formTitleName) {
		// Chains to the no-argument constructor first so the scroll pane, maps, listeners and key
		// bindings exist before the frame and title are set.
		this();
		setParentFrame(frame);
		setFormTitle(formTitleName);
	}
	
	/**
	 * Konstruktor za definjranje bez naziva formulara.
	 * 
	 * @param	frame  			Prozor zadužen za prikaz nadređenog formulara.
	 */	
	public TreeForm(FormFrame frame) {
		this();
		setParentFrame(frame);
	}
	
	/**
	 * Konstruktor kojim se konzturira temeljno ponašanje.
	 */
	public TreeForm() {
		//postavljamo panel i scrollanje
		tablePanel = new JPanel();		
		// The tree itself is added later by setRootNode; until then the scroll pane shows only the
		// empty panel.
		tableScroll = new JScrollPane();
		tableScroll.setViewportView(tablePanel);
		tableScroll.getViewport().setScrollMode(JViewport.BLIT_SCROLL_MODE);
		tableScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
		tableScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );
		setTableContainer(tableScroll);
		
		//inicijaliziramo mape
		popupMap = new HashMap(5);
		actionMap = new HashMap(5);
		
		//osmišljamo slušače
		
		treeListener = new TreeWillExpandListener() {
			// Children are fetched lazily, just before a node expands, so only branches the user
			// opens cost a database round trip.
			public void treeWillExpand(TreeExpansionEvent e) {
				handleTreeExpansion(e);				
			}
			
			public void treeWillCollapse(TreeExpansionEvent e) {				
			}			
		};
		
		selectionListener = new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				handleTreeSelection(e);				
			}			
		};
	
		popupListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				handlePopupAction(e);
			}
		};		
		
		//registriramo akcije popupa nad stabllom
		registerPopupActions();				
	}
	
	/**
	 * Postavlja root čvor formulara. Nakon izvršavanja ove metode, forma je spremna za korisniku prikaz.
	 * 
	 * @param rootNode  Korijenski čvor čije podstablo će se iscrtati.
	 */
	public void setRootNode(DbTreeNode rootNode) {		
		DefaultTreeModel model = new DefaultTreeModel(rootNode);
		// A TableTree is used instead of a plain JTree so right clicks open the node popup and
		// every setSelectionPath call also records lastSelectedPath.
		tree = new TableTree();
		tree.setModel(model);		
		// With asksAllowsChildren on, a node that allows children shows an expand handle even
		// before its children are fetched, which is what lets the lazy expansion above trigger.
		model.setAsksAllowsChildren(true);
		
		tree.setBackground((Color)UIManager.get("FormField.activeBackground"));   		
		DefaultTreeCellRenderer renderer = new ColoredTreeCellRenderer();
		tree.setCellRenderer(renderer);

		tablePanel.setLayout(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.weightx = 1;
		constraints.weighty = 1;
		tablePanel.add(tree, constraints);
		// Listeners are attached after the model is set, so installing the root fires no selection
		// or expansion handling.
		tree.addTreeWillExpandListener(treeListener);
		tree.addTreeSelectionListener(selectionListener);		
	}
	
	/**
	 * Rastvara prvi redak stabla pri otvaranju.
	 */
	public void expandUponOpening() {
		// Row 0 is the root row; expanding it fires treeWillExpand, which fetches the root's
		// children.
		tree.expandRow(0);
	}
	
	
	/**
	 * Metoda koja pripadajućoj komponenti formulara predaje kursor.
	 */
	public void takeFocusComponent() {
		if (tree.isEnabled()) {
			// With nothing remembered, the root row is selected so the keyboard actions have a
			// node to work on.
			if (lastSelectedPath == null) {
				tree.setSelectionRow(0);
			}
			tree.requestFocus();
		}
	}
	
	/**
	 * Metoda koja onemogućuje/omogućuje korisniku interakciju s formularom.
	 * 
	 * @param	block  True će blokirati formular, false će ga ponovno otključati. 
	 */
	public void blockForm(boolean block) {
		if (block) {
			// The path is saved before clearSelection, because clearing fires handleTreeSelection
			// with a null lead path, which that handler ignores.
			lastSelectedPath = tree.getSelectionPath();
			tree.clearSelection();
			tree.setEnabled(false);
		}
		else {
			// Restoring the saved path fires selection handling again while the tree is still
			// disabled; the tree is enabled only afterwards.
			tree.setSelectionPath(lastSelectedPath);
			tree.setEnabled(true);
		}
	}
	
	
	/**
	 * Metoda koja obrađuje događaj rastvaranja stabla.
	 * 
	 * @param	e  Događaj rastvaranja stabla.
	 */
	protected  void handleTreeExpansion(TreeExpansionEvent e) {
		DbTreeNode dbTreeNode = (DbTreeNode)e.getPath().getLastPathComponent();		
		// The wait cursor is reset only if fetchChildren returns normally; an exception leaves it
		// showing.
		frame.setWaitCursor();		
		dbTreeNode.fetchChildren();	
		frame.setDefaultCursor();
	}
	
	/**
	 * Osvježava predani {@link TreeNode} stabla ovog formulara: čvor se resetira,
	 * ponovno mu se dohvaćaju djeca i model se obavještava o promjeni strukture.
	 *
	 * @param node Čvor koji će se osvježiti.
	 */
	public void refreshAndRefetchNode(TreeNode node) {		
		frame.setWaitCursor();		
		
		((DbTreeNode)node).resetNode();
    	((DbTreeNode)node).fetchChildren();
    	
    	frame.setDefaultCursor(); 
    	((DefaultTreeModel)tree.getModel()).nodeStructureChanged(node);
	}
	
	/**
	 * Osvježava čvor. 
	 * 
	 * @param node Čvor koji će se osvježiti.
	 */
	public void refreshNode(TreeNode node) {
		((DefaultTreeModel)tree.getModel()).nodeChanged(node);
	}
	
	/**
	 * Metoda koja obrađuje događaj odabira novog čvora na stablu.
	 * 
	 * @param	e  Događaj odabira novog čvora.
	 */
	protected void handleTreeSelection(TreeSelectionEvent e) {
		TreePath path = e.getNewLeadSelectionPath();
		if (path != null) {
			DbTreeNode node = (DbTreeNode)path.getLastPathComponent();
			
			// A node of the same class as the last edited one reuses the open update editor,
			// rebinding it to this node.
			if (isNodeActive(node)) {
				openEditorForUpdate(node);
				fireFormEvent(2, 2703);
				frame.activate();
			}
			else {
				// Switching to a different node type sends cause 2700 and forgets the edited node,
				// so the next view or insert opens its editor afresh.
				fireFormEvent(2, 2700);
				lastEditedNode = null;
			}
		}
	}
	
	/**
	 * Metoda koja registrira zajedničke akcije za popup izbornike.
	 *
	 */
	public void registerPopupActions() {
		// The same action names are the keys used by executeAction and actionMap, so a keystroke
		// runs only after a popup for some node has put its name into actionMap.
		registerKeyboardAction(popupListener, "Izmijeni (F9)", KeyStrokeManager.getKeyStrokeForAction("Izmijeni (F9)"), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		registerKeyboardAction(popupListener, "Unesi (F8)", KeyStrokeManager.getKeyStrokeForAction("Unesi (F8)"), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
	}
	
	/**
	 * Metoda koja reagira na akcije iz popup izbornika.
	 * 
	 * @param	e  Događaj Akcije.
	 */
	protected void handlePopupAction(ActionEvent e) {
		String action = e.getActionCommand();
		if (isActionEnabled(action)) {
			executeAction(action);
		}
	}
	
	/**
	 * Metoda koja vraća je li zadana akcija omogućena.
	 * 
	 * @param	action  Identifikator akcije.
	 * @return	          True ako je zadana akcija omogućena.
	 */
	protected boolean isActionEnabled(String action) {
		// Missing entries count as disabled. Update and insert are also checked against the
		// currently selected node.
		Boolean enabled = (Boolean)actionMap.get(action);
		if (enabled != null && enabled.booleanValue()) {
			TreePath path = tree.getSelectionPath();
			if (path != null) {
				DbTreeNode node = (DbTreeNode)path.getLastPathComponent();
				if (action.equals("Izmijeni (F9)")) {
					return node.isUpdateEnabled();
				}
				if (action.equals("Unesi (F8)")) {
					return node.isInsertEnabled();
				}
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Izvršava akciju koju je odabrao korisnik.
	 * 
	 * @param	action  Ključ akcije.
	 */
	public void executeAction(String action) {
		// These strings must match the menu item labels exactly, because the menu item text
		// becomes the action command.
		if (action.equals("Detaljan prikaz")) {
			initView();
		}
		else if (action.equals("Unesi (F8)")) {
			initInsert();
		}
		else if (action.equals("Izmijeni (F9)")) {
			initUpdate();
		}
		else if (action.equals("Obri\u0161i (F3)")) {
			initDelete();
		}
	}
	
	/**
	 * Metoda kojom se inicira detaljni prikaz trenutno odabranog čvora.
	 */
	public final void initView() {
		initView(true);
	}	
	
	/**
	 * Detaljni prikaz trenutno odabranog čvora.
	 * 
	 * @param	byUser  Je li akcija potekla korisničkom intervencijom.
	 */
	public void initView(boolean byUser) {
		// Throws NullPointerException when nothing is selected; callers reach this after a
		// selection or popup.
		DbTreeNode node = ((DbTreeNode)tree.getSelectionPath().getLastPathComponent());		
		
		if (isNodeActive(node)) {
			openEditorForView(node);
			fireFormEvent(2, 2703);
		}
		else {
			// Unlike selection, view always opens its editor; for a node type that was not active
			// it first sends 2700, then marks this node as the last edited one.
			fireFormEvent(2, 2700);
			
			openEditorForView(node);
			lastEditedNode = node;
			fireFormEvent(2, 2703);
		}
						
		
		frame.activate();
	}
	
	
	
	/**
	 * Čvor je aktivan ako je istog tipa kao zadnji uređivani čvor.
	 */
	protected boolean isNodeActive(DbTreeNode node) {    		
		// Compares runtime classes only, so any two nodes of the same type count as active for
		// each other.
		return (lastEditedNode != null && node.getClass() == lastEditedNode.getClass());    		
	}
	
	
	
	/**
	 * Metoda kojom se inicira forma za unos.
	 */
	public final void initInsert() {		
		initInsert(true);
	}
	
	
	/**
	 * Metoda kojom se inicira forma za unos.
	 */
	public void initInsert(boolean byUser) {		
		DbTreeNode node = ((DbTreeNode)tree.getSelectionPath().getLastPathComponent());		
		
		fireFormEvent(2, 2700);
		openEditorForInsert(node);
		// Insert clears the edited node, so the next selection sends 2700 rather than rebinding
		// the update editor.
		lastEditedNode = null;
		fireFormEvent(2, 2701);
		
		// The tree stays locked until rootHandlesChild receives an unblocking cause.
		blockForm(true);
	}
	
	/**
	 * Metoda kojom se inicira forma za ažuriranje.
	 */
	public final void initUpdate() {	
		initUpdate(true);
	}
	
	/**
	 * Metoda kojom se inicira forma za ažuriranje.
	 */
	public  void initUpdate(boolean byUser) {	    	

		DbTreeNode node = ((DbTreeNode)tree.getSelectionPath().getLastPathComponent());
		openEditorForUpdate(node);
		fireFormEvent(2, 2702);
		blockForm(true);
	}	

	/**
	 * Metoda kojom se inioija forma za brisanje.
	 */
	public final void initDelete() {	
		initDelete(true);
	}	
	
	/**
	 * Brisanje trenutno odabranog čvora.
	 * 
	 * @param	byUser  Je li akcija potekla korisničkom intervencijom.
	 */
	public void initDelete(boolean byUser) {
		DbTreeNode node = ((DbTreeNode)tree.getSelectionPath().getLastPathComponent());
		
	}		
	
	/**
	 * Povezuje i otvara editor za detaljni prikaz zadanog čvora.
	 * 
	 * @param	node  Čvor koji se prikazuje.
	 */
	protected void openEditorForView(DbTreeNode node) {
		String[] data = node.getUpdateFrameData();   		
		// Positions 0 to 2 of the frame data, then the two bound field sets, form the array that
		// bindEditor receives, so getUpdateFrameData must return at least three entries.
		Object[] values = new Object[]{data[0],data[1],data[2], node.getNodeUpdateBoundFields(),node.getEditorUpdateBoundFields()};
		
		((TreeFormFrame)frame).bindEditor("Detaljan prikaz", values);
		
		((TreeFormFrame)frame).openEditor("Detaljan prikaz");
		
	}
	
	/**
	 * Povezuje i otvara editor za ažuriranje zadanog čvora.
	 * 
	 * @param	node  Čvor koji se ažurira.
	 */
	protected void openEditorForUpdate(DbTreeNode node) {
		String[] data = node.getUpdateFrameData();    		

		Object[] values = new Object[]{data[0],data[1],data[2], node.getNodeUpdateBoundFields(),node.getEditorUpdateBoundFields()};
		((TreeFormFrame)frame).bindEditor("Izmijeni (F9)", values);
		
		((TreeFormFrame)frame).openEditor("Izmijeni (F9)");
	}
	
	
	/**
	 * Povezuje i otvara editor za unos uz zadani čvor.
	 * 
	 * @param	node  Čvor uz koji se unosi.
	 */    
	protected void openEditorForInsert(DbTreeNode node) {    		

		String[] data = node.getInsertFrameData();  		
		Object[] values = new Object[]{data[0],data[1],data[2], node.getNodeInsertBoundFields(),node.getEditorInsertBoundFields()};
		
		((TreeFormFrame)frame).bindEditor("Unesi (F8)", values);
		
		((TreeFormFrame)frame).openEditor("Unesi (F8)");
	}
	
	
	/**
	 * Metoda koja kreira popup izbornik za zadani čvor.
	 * 
	 * @param	node  Čvor za koji se kreira izbornik.
	 * @return	      Popup izbornik.
	 */
	protected JPopupMenu createPopup(DbTreeNode node) {		
		// Popups are cached by node, so a node's update and insert flags are read only when its
		// menu is first built.
		JPopupMenu popup = (JPopupMenu)popupMap.get(node);
		
		if (popup == null) {
			popup = new JPopupMenu();
			
			JMenuItem menu = new JMenuItem("Detaljan prikaz");
			menu.addActionListener(popupListener);
			popup.add(menu);
			actionMap.put("Detaljan prikaz", new Boolean(true));
			
			if (node.isUpdateEnabled()) {
				menu = new JMenuItem("Izmijeni (F9)");
				menu.addActionListener(popupListener);
				popup.add(menu);
				actionMap.put("Izmijeni (F9)", new Boolean(true));
			}
			
			if (node.isInsertEnabled()) {
				menu = new JMenuItem("Unesi (F8)");
				menu.addActionListener(popupListener);
				popup.add(menu);
				actionMap.put("Unesi (F8)", new Boolean(true));	
			}			
		}			
		
		return popup;
	}
	
	
	/**
	 * Omotač <code>JTree-a</code> kojim se pružaju nova svojstva.
	 */
	public class TableTree extends JTree {
		
		/**
	     * Overiden processMouseEvent. Popup je dostupan s desnim klikom miša na čvoru.
	     * 
	     * @param	e  Događaj miša.
	     */
		protected void processMouseEvent(MouseEvent e) {	
			
			
			if (e.isPopupTrigger()) {
				// The returned row is not used.
				getRowForLocation(e.getX(), e.getY());				
				
				TreePath selPath = getPathForLocation(e.getX(), e.getY());
				// A right click on empty space selects nothing and shows no menu.
				if(selPath != null) {
					setSelectionPath(selPath);
					
					DbTreeNode node = ((DbTreeNode)selPath.getLastPathComponent());	
					JPopupMenu popup = createPopup(node);
					popup.show(this, e.getX(), e.getY());
				}
				
			}
			else {
				// Popup trigger events are not passed to the superclass, so the default JTree
				// mouse handling is skipped for them.
				super.processMouseEvent(e);
			}		
		}		
		
		public void setSelectionPath(TreePath path) {
			super.setSelectionPath(path);
			lastSelectedPath = path;
		}		
		
	}	
	
	/**
	 * Metoda koja reagira na akcije roditelja.
	 * 
	 * @param	e  Događaj akcije.
	 */
	protected void rootHandlesChild(FormEvent e) {
		int type = e.getType();
		int cause = e.getCause();
		
		// Type 2 with cause 2700 is the same event this form sends when it leaves the edited node,
		// and here it forgets that node.
		if (type == 2)
		{
			if (cause == 2700)
			{
				lastEditedNode = null;
			}
		}
		else if (type == 1)
		{					
			if (cause == 1103 
					|| cause == 1104) {				

				blockForm(true);				

			}
			else if (cause == 1202) {
				blockForm(false);
				// Unblocking restores lastSelectedPath first; the selected node is then reset and
				// its children fetched again.
				refreshAndRefetchNode((TreeNode)lastSelectedPath.getLastPathComponent());
			}
			else if (cause == 1204) {
				//osvježavamo roditelja odabranog čvora
				blockForm(false);
				// The parent of the selected node is refetched; a root selection has a null parent,
				// so the root itself is refetched.
				TreeNode selectedNode = (TreeNode)lastSelectedPath.getLastPathComponent();
				TreeNode parentNode = selectedNode.getParent();
				refreshAndRefetchNode(parentNode != null ? parentNode : selectedNode);					
			}
			else if (cause == 1203) {
				//osvježavamo odabrani čvor i uklanjamo blokadu
				blockForm(false);
				refreshNode((TreeNode)lastSelectedPath.getLastPathComponent());
			}
				
			else if (cause == 1303
					|| cause == 1302
					|| cause == 1204) {	
				blockForm(false);				

			}
		}
		
	}
	
	
}
