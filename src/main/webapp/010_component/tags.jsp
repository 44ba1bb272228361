<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="urn:parts:jsp" prefix="p" %>
<f:view>
<html>
<head><title>010 JSP tags</title></head>
<body>
<h1>JSP tags</h1>
<h:form id="tags">
    <p>Text (upper-cased by the converter; "bad" is refused):<br/>
        <p:inputTextarea id="text" value="#{tagsBean.text}" rows="3" cols="30" converter="example.upperCase"
                         validator="#{tagsBean.validateText}" valueChangeListener="#{tagsBean.textChanged}"
                         style="background: #ffe;"/>
        <h:message id="textMessage" for="text"/></p>
    <p>Checked: <p:selectBooleanCheckbox id="checked" value="#{tagsBean.checked}"/></p>
    <p>Colour: <p:selectOneRadio id="choice" value="#{tagsBean.choice}" layout="lineDirection">
        <f:selectItems value="#{tagsBean.choices}"/>
    </p:selectOneRadio></p>
    <p>Date: <p:selectInputDate id="date" value="#{tagsBean.date}" action="#{tagsBean.dateChosen}" tabindex="3"/></p>
    <h:commandButton id="submit" value="Submit"/>
    <h2>Submitted</h2>
    <p>Text: <h:outputText id="textOut" value="#{tagsBean.text}"/>; last change: <h:outputText id="change" value="#{tagsBean.lastChange}"/></p>
    <p>Checked: <h:outputText id="checkedOut" value="#{tagsBean.checked}"/>; colour: <h:outputText id="choiceOut" value="#{tagsBean.choice}"/></p>
    <p><h:outputText id="dateOut" value="#{tagsBean.dateAction}"/></p>
    <p><p:outputFormat id="format" value="Colour {0}, checked {1}." style="font-weight: bold;">
        <f:param value="#{tagsBean.choice}"/>
        <f:param value="#{tagsBean.checked}"/>
    </p:outputFormat></p>
    <p>Items 1 to 3: <p:columns id="items" value="#{tagsBean.items}" var="item" first="1" rows="3">
        <span class="item"><h:outputText value="#{item}"/></span>
    </p:columns></p>
</h:form>
</body>
</html>
</f:view>
