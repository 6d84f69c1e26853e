<?xml version="1.0" encoding="UTF-8"?>
<!-- XSL-FO dopunske isprave o studiju za studij bez završnog i diplomskog rada, iz dokumenta svjedodzbe
     (DiplomskiSvjedodzbaBezDiplZav). Parametar ispis: prviProlaz (podaci o studentu, studiju i
     završetku), drugiProlaz (prijepis ocjena) ili sve. Svaka svjedodžba počinje na novoj stranici. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">
	<xsl:param name="ispis" select="'sve'"/>

	<xsl:template match="/svjedodzbe">
		<fo:root>
			<fo:layout-master-set>
				<fo:simple-page-master master-name="A4" page-height="29.7cm" page-width="21cm"
						margin-top="2cm" margin-bottom="2cm" margin-left="2.5cm" margin-right="2cm">
					<fo:region-body/>
				</fo:simple-page-master>
			</fo:layout-master-set>
			<xsl:for-each select="svjedodzba">
				<fo:page-sequence master-reference="A4">
					<fo:flow flow-name="xsl-region-body" font-family="Helvetica" font-size="10pt">
						<xsl:if test="$ispis != 'drugiProlaz'">
							<xsl:call-template name="prviProlaz"/>
						</xsl:if>
						<xsl:if test="$ispis != 'prviProlaz'">
							<xsl:call-template name="prijepis"/>
						</xsl:if>
					</fo:flow>
				</fo:page-sequence>
			</xsl:for-each>
		</fo:root>
	</xsl:template>

	<xsl:template name="prviProlaz">
		<fo:block font-size="12pt" font-weight="bold"><xsl:value-of select="visokoUciliste/nazVU"/></fo:block>
		<fo:block><xsl:value-of select="visokoUciliste/sjediste"/></fo:block>
		<fo:block font-size="14pt" font-weight="bold" text-align="center" space-before="1cm" space-after="0.8cm">DOPUNSKA ISPRAVA O STUDIJU</fo:block>
		<xsl:call-template name="red"><xsl:with-param name="naziv" select="'Ime i prezime'"/>
			<xsl:with-param name="vrijednost" select="concat(student/imeStud, ' ', student/prezStud)"/></xsl:call-template>
		<xsl:call-template name="red"><xsl:with-param name="naziv" select="'JMBAG'"/><xsl:with-param name="vrijednost" select="student/JMBAG"/></xsl:call-template>
		<xsl:call-template name="red"><xsl:with-param name="naziv" select="'OIB'"/><xsl:with-param name="vrijednost" select="student/OIB"/></xsl:call-template>
		<xsl:call-template name="red"><xsl:with-param name="naziv" select="'Datum i mjesto rođenja'"/>
			<xsl:with-param name="vrijednost" select="concat(student/datRodj, ', ', student/mjestoRodj, ', ', student/drzavaRodj)"/></xsl:call-template>
		<xsl:call-template name="red"><xsl:with-param name="naziv" select="'Studij'"/>
			<xsl:with-param name="vrijednost" select="concat(studij/nazRazStudij, ' ', studij/nazSmjer)"/></xsl:call-template>
		<xsl:call-template name="red"><xsl:with-param name="naziv" select="'Stečeni naziv'"/>
			<xsl:with-param name="vrijednost" select="concat(kvalifikacija/nazivKvalifikacije, ' ', kvalifikacija/nazivTitule)"/></xsl:call-template>
		<xsl:call-template name="red"><xsl:with-param name="naziv" select="'Datum završetka studija'"/><xsl:with-param name="vrijednost" select="zavrsetak/datumZavrsetka"/></xsl:call-template>
		<xsl:call-template name="red"><xsl:with-param name="naziv" select="'Ukupna ocjena studija'"/><xsl:with-param name="vrijednost" select="zavrsetak/ukOcjenaStudij"/></xsl:call-template>
		<xsl:call-template name="red"><xsl:with-param name="naziv" select="'Datum izdavanja'"/><xsl:with-param name="vrijednost" select="zavrsetak/datumIzdavanja"/></xsl:call-template>
	</xsl:template>

	<xsl:template name="prijepis">
		<fo:block font-weight="bold" space-before="0.8cm" space-after="0.3cm">Prijepis ocjena</fo:block>
		<xsl:if test="prijepisOcjena/ocjena">
			<fo:table table-layout="fixed">
				<fo:table-column column-width="1cm"/>
				<fo:table-column column-width="10cm"/>
				<fo:table-column column-width="1.8cm"/>
				<fo:table-column column-width="2.2cm"/>
				<fo:table-column column-width="1.5cm"/>
				<fo:table-body>
					<fo:table-row font-weight="bold">
						<fo:table-cell><fo:block>Rbr.</fo:block></fo:table-cell>
						<fo:table-cell><fo:block>Predmet</fo:block></fo:table-cell>
						<fo:table-cell><fo:block>ECTS</fo:block></fo:table-cell>
						<fo:table-cell><fo:block>Datum</fo:block></fo:table-cell>
						<fo:table-cell><fo:block>Ocjena</fo:block></fo:table-cell>
					</fo:table-row>
					<xsl:for-each select="prijepisOcjena/ocjena">
						<fo:table-row>
							<fo:table-cell><fo:block><xsl:value-of select="rbrOcjena"/>.</fo:block></fo:table-cell>
							<fo:table-cell><fo:block><xsl:value-of select="nazPred"/></fo:block></fo:table-cell>
							<fo:table-cell><fo:block><xsl:value-of select="ectsBod"/></fo:block></fo:table-cell>
							<fo:table-cell><fo:block><xsl:value-of select="datumIspit"/></fo:block></fo:table-cell>
							<fo:table-cell><fo:block><xsl:value-of select="kratOcjena"/></fo:block></fo:table-cell>
						</fo:table-row>
					</xsl:for-each>
				</fo:table-body>
			</fo:table>
		</xsl:if>
	</xsl:template>

	<xsl:template name="red">
		<xsl:param name="naziv"/>
		<xsl:param name="vrijednost"/>
		<fo:block space-after="0.2cm"><fo:inline font-weight="bold"><xsl:value-of select="$naziv"/>: </fo:inline><xsl:value-of select="$vrijednost"/></fo:block>
	</xsl:template>
</xsl:stylesheet>
