/*
 * Mutable holder for one application component: its name, description, file name, current version
 * and the version before the update. getName returns the same value as getCompName. Only version
 * and oldVersion can change after construction, and oldVersion stays null until setOldVersion is
 * called.
 */
package hr.fer.zpm.app.standalone.update;

import hr.fer.zpm.common.Named;

public class ApplicationComponent implements Named {
	
	private String compName;
	private String compDescription;
	private String version;
	private String oldVersion; // Ovo mi treba za logiranje. 
	private String filename;
	
	public ApplicationComponent(String compName, String compDescription, String version, String filename) {
		super();
		this.compName = compName;
		this.compDescription = compDescription;
		this.version = version;
		this.filename = filename;
	}
	//for Named interface
	public String getName() {
		return compName;
	}
	public String getCompName() {
		return compName;
	}
	public String getCompDescription() {
		return compDescription;
	}
	public void setVersion(String ver) {
		this.version = ver;
	}
	public String getVersion() {
		return version;
	}
	/**
	 * AbstractMessageHandler logs oldVersion and version as the before and after values of an
	 * update.
	 */
	public void setOldVersion(String old) {
		this.oldVersion = old;
	}
	public String getOldVersion() {
		return oldVersion;
	}
	public String getFilename() {
		return filename;
	}
}
