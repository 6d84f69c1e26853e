<?xml version="1.0" encoding="UTF-8"?>
<!-- HTML pregled elemenata strukture studija (dokument iz SmjerXmlReport): smjer s podređenim smjerovima. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="html" encoding="UTF-8" indent="yes"/>

	<xsl:template match="/strukturaStudija">
		<html>
			<head>
				<title>Elementi strukture studija</title>
			</head>
			<body>
				<h2>Elementi strukture studija</h2>
				<ul>
					<xsl:apply-templates select="smjer"/>
				</ul>
			</body>
		</html>
	</xsl:template>

	<xsl:template match="smjer">
		<li>
			<b><xsl:value-of select="nazSmjer"/></b>
			<xsl:if test="@kratSmjer != ''"> (<xsl:value-of select="@kratSmjer"/>)</xsl:if>
			<xsl:if test="@trajeElUstNast != ''">, trajanje: <xsl:value-of select="@trajeElUstNast"/>
				<xsl:text> </xsl:text><xsl:value-of select="@oznElUstNast"/></xsl:if>
			<xsl:if test="@akGodinaOd != ''">, od ak. god. <xsl:value-of select="@akGodinaOd"/></xsl:if>
			<xsl:if test="@akGodinaDo != ''"> do <xsl:value-of select="@akGodinaDo"/></xsl:if>
			<xsl:if test="smjer">
				<ul>
					<xsl:apply-templates select="smjer"/>
				</ul>
			</xsl:if>
		</li>
	</xsl:template>
</xsl:stylesheet>
